package com.dralavik.util;

import java.io.IOException;

/**
 * Base64 of byte arrays, handed on to java.util.Base64.
 */
public final class Base64 {

	private Base64() {
	}

	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}

	/** Text that is not Base64 is an IOException. */
	public static byte[] decode(byte[] data) throws IOException {
		try {
			return java.util.Base64.getDecoder().decode(data);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage());
		}
	}
}

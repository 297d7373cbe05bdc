package com.dralavik.fs.util;

import java.io.Serializable;

/**
 * A constant carrying a string: equal when the strings are equal, printed as the string.
 */
public class StringParam implements Serializable {

	private final String str;

	protected StringParam(String str) {
		this.str = str;
	}

	public boolean equals(Object other) {
		return other instanceof StringParam && String.valueOf(str).equals(String.valueOf(((StringParam) other).str));
	}

	public int hashCode() {
		return String.valueOf(str).hashCode();
	}

	public String toString() {
		return str;
	}
}

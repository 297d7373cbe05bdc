/*
 * Tests RemoteReader and RemoteInputStream against dynamic proxies that implement the remote
 * reader and stream interfaces and serve characters from a fixed string. Each proxy records every
 * method name it receives in a shared list, so a test can check which remote call came last, such
 * as close or remove. In the proxy, skip always fails with a RemoteException and reset always
 * fails with DistributedIOException, so the tests can check that the wrappers report both as
 * IOException.
 */
package com.dralavik.eds.dio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The remote reader and stream are handed in by the caller: here, proxies over a string.
 */
public class RemoteIOTest {

	/**
	 * Method names seen by every proxy that this test instance builds, in call order; JUnit
	 * creates a new instance for each test, so each test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<String>();

	private Object remote(Class type, final String data) {
		// Read position is kept in a one-element array so the lambda can advance it; each proxy
		// has its own, starting at 0.
		final int[] pos = { 0 };
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { type },
			(proxy, method, args) -> {
				calls.add(method.getName());
				String name = method.getName();
				if (name.equals("skip"))
					throw new RemoteException("link down");
				if (name.equals("reset"))
					throw new DistributedIOException("no mark");
				if (name.equals("read_int"))
					return pos[0] < data.length() ? (int) data.charAt(pos[0]++) : -1;
				if (name.equals("read_char_array") || name.equals("read_byte_array")) {
					// At the end, the char-array read throws DistributedEOFException while the
					// byte-array read returns null, so each wrapper's own end-of-data path is
					// exercised.
					if (pos[0] >= data.length()) {
						if (name.equals("read_char_array"))
							throw new DistributedEOFException();
						return null;
					}
					// Serves at most args[0] characters: with "abcde" at position 4 and a request
					// of 10, only "e" comes back.
					String part = data.substring(pos[0], Math.min(data.length(), pos[0] + (Integer) args[0]));
					pos[0] += part.length();
					return name.equals("read_char_array") ? (Object) part.toCharArray() : part.getBytes();
				}
				if (name.equals("markSupported"))
					return Boolean.TRUE;
				// Every other call, close and remove included, returns null.
				return null;
			});
	}

	@Test
	public void remoteReaderReadsToEndAndMapsFailures() throws Exception {
		RemoteReader reader = new RemoteReader((IDistributedReader) remote(IDistributedReader.class, "abcde"), true);
		assertEquals('a', reader.read());
		char[] buf = new char[10];
		// After 'a' has been read, asking for 3 characters at offset 1 fills buf[1..3] with "bcd".
		assertEquals(3, reader.read(buf, 1, 3));
		assertEquals("bcd", new String(buf, 1, 3));
		assertEquals(1, reader.read(buf, 0, 10));
		// This -1 comes from the DistributedEOFException that the proxy throws at the end.
		assertEquals(-1, reader.read(buf, 0, 10));
		try {
			reader.skip(1);
			fail();
		} catch (IOException e) {
			// The RemoteException's message is expected to carry through into the IOException.
			assertTrue(e.getMessage().contains("link down"));
		}
		try {
			reader.reset();
			fail();
		} catch (IOException e) {
		}
		reader.close();
		// With true passed to the constructor, the last remote call after close is expected to be
		// remove.
		assertEquals("remove", calls.get(calls.size() - 1));
	}

	@Test
	public void remoteInputStreamReadsToEndAndKeepsBeanByDefault() throws Exception {
		RemoteInputStream in = new RemoteInputStream((IDistributedInputStream) remote(IDistributedInputStream.class, "xyz"));
		byte[] buf = new byte[5];
		assertEquals(2, in.read(buf, 0, 2));
		assertArrayEquals("xy".getBytes(), new byte[] { buf[0], buf[1] });
		assertEquals('z', in.read());
		// The null byte array that the proxy returns at the end is expected to read as -1.
		assertEquals(-1, in.read(buf, 0, 2));
		try {
			in.skip(1);
			fail();
		} catch (IOException e) {
		}
		in.close();
		// The one-argument constructor keeps the remote bean: close ends with a close call, not
		// remove.
		assertEquals("close", calls.get(calls.size() - 1));
	}
}

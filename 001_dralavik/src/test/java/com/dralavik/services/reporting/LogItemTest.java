/*
 * Tests LogItem's conversion to Base64 text and back, its toString, and the length limits on log
 * fields: 2000 characters for messages, 128 for the source object and 32 for the user id. repeat
 * builds strings of n 'x' characters that sit exactly at, or just past, each limit.
 */
package com.dralavik.services.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralavik.fs.logging.MessageType;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class LogItemTest {

	private static String repeat(int n) {
		char[] chars = new char[n];
		Arrays.fill(chars, 'x');
		return new String(chars);
	}

	@Test
	public void objectRoundTripsThroughBase64String() throws Exception {
		LogItem item = new LogItem();
		item.setMessageType(MessageType.ACTIVITY);
		item.setUserId("u1");
		item.setActivityType(ActivityType.LOGIN);
		item.setMessage("hello");
		String text = LogItem.objectToString(item);
		// Only the Base64 alphabet and '=' padding may appear in the text.
		assertTrue(text.matches("[A-Za-z0-9+/=]+"));
		LogItem back = (LogItem) LogItem.stringToObject(text);
		assertEquals(MessageType.ACTIVITY, back.getMessageType());
		assertEquals(ActivityType.LOGIN, back.getActivityType());
		assertEquals("hello", back.getMessage());
		// The timestamp is carried across the round trip rather than reset when the item is read
		// back.
		assertEquals(item.getTimestamp(), back.getTimestamp());
		assertTrue(back.toString().contains("msgType=ACTIVITY, sourceHost="));
		// Fields that were never set, such as the subtype, are left out of toString.
		assertFalse(back.toString().contains("subType"));
		try {
			// Text that is not Base64 is expected to fail with IOException.
			LogItem.stringToObject("not base64!");
			fail();
		} catch (IOException e) {
		}
	}

	@Test
	public void checkAndTruncateRules() {
		assertTrue(LogItem.checkMessage(repeat(2000)));
		assertFalse(LogItem.checkMessage(repeat(2001)));
		// Truncation cuts to the limit: 2500 characters become 2000.
		assertEquals(2000, LogItem.truncateMessage(repeat(2500)).length());
		// A null message passes through truncation as null.
		assertNull(LogItem.truncateMessage(null));
		assertFalse(LogItemSearchable.checkSourceObject(repeat(129)));
		assertEquals(128, LogItemSearchable.truncateSourceObject(repeat(200)).length());
		assertTrue(LogItemSearchable.checkUserId(repeat(32)));
		assertEquals(32, LogItemSearchable.truncateUserId(repeat(33)).length());
	}
}

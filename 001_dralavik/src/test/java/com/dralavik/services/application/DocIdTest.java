/*
 * Tests how slash-separated "key-value" document ids are parsed into DocId, and how IDocIdFactory
 * chooses between DocId and XMLDocId. A document date is expected at 23:59:59 on the dd day, as
 * built by endOfDay in the default time zone.
 */
package com.dralavik.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.GregorianCalendar;

import org.junit.Test;

public class DocIdTest {

	/** 23:59:59.000 of the day */
	private static long endOfDay(int year, int month, int day) {
		// GregorianCalendar months are zero-based, hence month - 1; this constructor leaves the
		// milliseconds at zero.
		return new GregorianCalendar(year, month - 1, day, 23, 59, 59).getTimeInMillis();
	}

	@Test
	public void plainDocIdIsParsed() throws Exception {
		DocId id = new DocId("ivn-12/po-3/pc-2/bc-4096/dd-20230115/sid-x");
		assertEquals(12, id.getIndexVolNum());
		assertEquals(3, id.getPageOffset());
		assertEquals(2, id.getPageCount());
		assertEquals(4096, id.getByteCount());
		assertEquals(endOfDay(2023, 1, 15), id.getDocDate());
		try {
			// An unknown key is rejected, and the message names it.
			new DocId("ivn-1/zz-2");
			fail();
		} catch (InvalidDocIdException e) {
			assertTrue(e.getMessage().contains("zz"));
		}
		try {
			// A missing field is expected to fail only when it is read, not when the id is parsed.
			new DocId("ivn-1").getPageOffset();
			fail();
		} catch (InvalidDocIdException e) {
		}
	}

	@Test
	public void factoryFallsBackToXmlDocIdAndReadsItsDate() throws Exception {
		assertTrue(IDocIdFactory.create("d1", "ivn-1/dd-20230115") instanceof DocId);
		IDocId xml = IDocIdFactory.create("d1", "<docid><ivn>1</ivn><dd>20230216</dd></docid>");
		assertTrue(xml instanceof XMLDocId);
		assertEquals(endOfDay(2023, 2, 16), xml.getDocDate());
	}

	@Test
	public void unreadableXmlDocIdThrowsOnDate() throws Exception {
		// Unreadable text still yields an id object; the failure is expected only when the date is
		// read.
		IDocId id = IDocIdFactory.create("d1", "not an id");
		try {
			id.getDocDate();
			fail();
		} catch (InvalidDocIdException e) {
		}
		try {
			// A null ddn is expected to be rejected when the id is created.
			IDocIdFactory.create(null, "x-y-z");
			fail();
		} catch (InvalidDocIdException e) {
		}
	}
}

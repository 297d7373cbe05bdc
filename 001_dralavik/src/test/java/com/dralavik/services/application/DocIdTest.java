package com.dralavik.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DocIdTest {

	private static int[] ymd(long time) {
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		return new int[] { cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE) };
	}

	@Test
	public void plainDocIdIsParsed() throws Exception {
		DocId id = new DocId("ivn-12/po-3/pc-2/bc-4096/dd-20230115/sid-x");
		assertEquals(12, id.getIndexVolNum());
		assertEquals(3, id.getPageOffset());
		assertEquals(2, id.getPageCount());
		assertEquals(4096, id.getByteCount());
		assertEquals(2023, ymd(id.getDocDate())[0]);
		assertEquals(15, ymd(id.getDocDate())[2]);
		try {
			new DocId("ivn-1/zz-2");
			fail();
		} catch (InvalidDocIdException e) {
			assertTrue(e.getMessage().contains("zz"));
		}
		try {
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
		int[] date = ymd(xml.getDocDate());
		assertEquals(2023, date[0]);
		assertEquals(2, date[1]);
		assertEquals(16, date[2]);
	}

	@Test
	public void unreadableXmlDocIdThrowsOnDate() throws Exception {
		IDocId id = IDocIdFactory.create("d1", "not an id");
		try {
			id.getDocDate();
			fail();
		} catch (InvalidDocIdException e) {
		}
		try {
			IDocIdFactory.create(null, "x-y-z");
			fail();
		} catch (InvalidDocIdException e) {
		}
	}
}

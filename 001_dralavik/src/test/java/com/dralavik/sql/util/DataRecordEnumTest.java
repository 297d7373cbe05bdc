package com.dralavik.sql.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class DataRecordEnumTest {

	@Test
	public void enumeratesBatchesUntilAnEmptyOne() {
		final LinkedList<Object[]> batches = new LinkedList<Object[]>(Arrays.asList(
			new Object[] { "a", "b" }, new Object[] { "c" }, new Object[0], new Object[] { "never" }));
		final List<String> keys = new ArrayList<String>();
		DataRecordEnum records = new DataRecordEnum("k1", new IDataRecordEnumReader() {
			public String prepareGetDataRecords(Serializable sample, int max) {
				return null;
			}

			public Object[] getDataRecordsNextBatch(String key) {
				keys.add(key);
				return batches.removeFirst();
			}
		});
		StringBuffer seen = new StringBuffer();
		while (records.hasMoreElements())
			seen.append(records.nextElement());
		assertEquals("abc", seen.toString());
		assertFalse(records.hasMoreElements());
		assertEquals(Arrays.asList("k1", "k1", "k1"), keys);
		try {
			records.nextElement();
			fail();
		} catch (NoSuchElementException e) {
		}
	}
}

package com.dralavik.sql.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the records of successive batches of a prepared query. Each batch is fetched when the
 * last one is used up; the first null or empty batch ends the enumeration.
 */
public class DataRecordEnum implements Enumeration {

	private String key;
	private IDataRecordEnumReader reader;
	private Object[] batch;
	private int next;

	public DataRecordEnum(String key, IDataRecordEnumReader reader) {
		this.key = key;
		this.reader = reader;
	}

	public boolean hasMoreElements() {
		if (reader != null && (batch == null || next >= batch.length)) {
			try {
				batch = reader.getDataRecordsNextBatch(key);
			} catch (Exception e) {
				throw new IllegalStateException(e.toString());
			}
			next = 0;
			if (batch == null || batch.length == 0) {
				reader = null;
			}
		}
		return batch != null && next < batch.length;
	}

	public Object nextElement() {
		if (!hasMoreElements()) {
			throw new NoSuchElementException();
		}
		return batch[next++];
	}
}

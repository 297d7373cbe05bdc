package com.dralavik.sql.util;

import java.io.Serializable;

/**
 * The batch source of a DataRecordEnum: a prepared query is named by a key, and its records are
 * fetched batch by batch.
 */
public interface IDataRecordEnumReader {

	public String prepareGetDataRecords(Serializable querySample, int maxFetchRows)
		throws Exception;

	public Object[] getDataRecordsNextBatch(String key)
		throws Exception;
}

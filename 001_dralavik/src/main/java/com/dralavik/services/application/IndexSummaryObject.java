package com.dralavik.services.application;

import java.io.Serializable;
import java.util.Date;

/**
 * Object for Summary index table
 * A summary object represents an Index Volume
 * 
 * 
 * 
 */
public final class IndexSummaryObject
	implements
		Serializable
{
	/**
	 * Plain public-field holder. The three date fields hold milliseconds since the epoch, and
	 * toString prints each one both as a Date and raw.
	 */
	public long indexVolNum;

	public String ddn;

	public int indexTableRef;
	
	public String indexTableName;

	/** 
	 * a long (primitive) time value instead of an object date
	 */
	public long dateLoaded;
	/** 
	 * a long (primitive) time value instead of an object date
	 */
	public long oldestDocDate;
	/** 
	 * a long (primitive) time value instead of an object date
	 */
	public long latestDocDate;

	public long indexCount;

	/**
	 * latestDocDate is printed under the label "Recent Doc Date".
	 */
	public String toString()
	{
		return
			"{Index Vol Num="+
			indexVolNum + 
			", DDN=" + 
			ddn +
			", Index Table Ref=" +
			indexTableRef +
			", Index Table Name=" +
			indexTableName +
			", Date Loaded=" +
			new Date (dateLoaded) +
			"(" +
			dateLoaded +
			")" +
			", Oldest Doc Date=" +
			new Date (oldestDocDate) +
			"(" +
			oldestDocDate +
			")" +
			", Recent Doc Date=" +
			new Date (latestDocDate) +
			"(" +
			latestDocDate +
			")" +
			", Index Count=" +
			indexCount +
			"}";			
	}
}

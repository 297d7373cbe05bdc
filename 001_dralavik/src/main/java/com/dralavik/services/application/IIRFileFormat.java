package com.dralavik.services.application;

/**
 * The interface for an Index Refresh file format instance
 * 
 * 
 * 
 */
public interface IIRFileFormat
{
	/**
	 * Return the Index Refresh file header as an XML string
	 */
	public String metaDataToXML ();

	/**
	 * Get the comment row count
	 */
	public int getCommentRowCount ();

	/**
	 * Get the base file name of the index refresh file
	 * 
	 * @return The base file name
	 */
	public String getBaseFileName ();
	
	/**
	 * The full application name of the index file as specified in the refresh file.
	 * @return The name of the application from which the index refresh file was extracted.
	 */
	public String getFullName ();

	/**
	 * The oldest document date as specified in the ir header.
	 * @return The oldest document date to include in the IR file.
	 */
	public long getOldestDocDate ();

	/**
	 * The latest document date as specified in the ir header.
	 * @return The latest document date to include in the IR file.
	 */
	public long getLatestDocDate ();

	/**
	 * The data row count as specified in the ir header
	 * @return The number of data rows specified in the IR file.
	 */
	public long getDataRowCount ();

	/**
	 * The application field string to which the index refresh file refers.
	 * @return The application field string of the index refresh file.
	 */
	public String getAppFieldStr ();

	/**
	 * Get the format of date
	 * 
	 * @return YYYY/MM/DD or YYYY-MM-DD
	 */
	public String getDateFormat ();	
}

package com.dralavik.services.application;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the Interface for {@link DataSource}. It has the abstract signatures of the business methods 
 * which are available to be called remotely. This interface has
 * <ul>
 * <li>{@link IDataSource#getDocumentSummary getDocumentSummary}</li>
 * <li>{@link IDataSource#getDocumentURL getDocumentURL}</li>
 * </ul>
 * 
 * 
 * 
 */
public interface IDataSource
	extends
		EJBObject
{
	/**
	 * Queries the index table and the data forms a two dimensional String array.
	 * 
	 * @param queryParams The parameters required for querying the index table.
	 * @param tableRef The reference of the index table to query.
	 * @param oldestDate The oldest document date of the query range.
	 * @param latestDate The latest document date of the query range.
	 * @return The requested data as a two dimensional String array.
	 * @exception java.rmi.RemoteException
	 */	
	public String [][] getDocumentSummary (String queryParams, short tableRef, long oldestDate,
		long latestDate)
		throws
			RemoteException;
			
	/**
	 * Returns the Document URL string associated with the document requested. 
	 * 
	 * @param caseTypeDocTypeDocId The case Id, Document Type and Document reference number is sent as String array.
	 * @param docOrigin Constant to indicate the electronic or paper document.
	 * @return The URL string associated with the document.
	 * @exception java.rmi.RemoteException
	 */	
	public String getDocumentURL (String [] caseTypeDocTypeDocId, String docOrigin)
		throws
			RemoteException,
			DataSourceException;
}

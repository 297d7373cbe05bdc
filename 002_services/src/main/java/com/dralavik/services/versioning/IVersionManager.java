package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface for the VersionManager service.
 */
public interface IVersionManager extends javax.ejb.EJBObject
{	int VERSET_STATUS_DISABLED = 0 ;
	/**
	 * Version set statuses. BulkVersionManager records new sets as FINAL, which is 1.
	 */
	int VERSET_STATUS_FINAL = 1 ;
	int VERSET_STATUS_TESTING = 2 ;
	int VERSET_STATUS_DEVELOPMENT = 3 ;
	// return a writer iff the new set could be created
	IVersionSetWriter newVersionSet(String ddn, String appID, String pageID, int status)
		throws java.rmi.RemoteException, DataAccessException ;
	/**
	 * Like newVersionSet, but takes app and page names and a timestamp supplied by the caller.
	 */
	IVersionSetWriter newVersionSet2(String ddn, String appName, String PageName, long timeStamp, int status)
	 		throws java.rmi.RemoteException, DataAccessException;

	// return a reader iff the set exist

	IVersionSetReader openVersionSet(long versionSetID, String ddn, String appID, String pageID, int status)
		throws java.rmi.RemoteException, DataAccessException ;

	IVersionSetReader getVersionSet(long version, String ddnName, String appName, String pageName, int publishStatus)
			throws java.rmi.RemoteException, com.dralavik.sql.DataAccessException;

	/**
	 * Takes the status as a String, unlike getVersionSet, and returns a String rather than a
	 * reader.
	 */
	String getVersionSet2(long version, String ddnName, String appName, String pageName,String viewStatus)
				throws java.rmi.RemoteException, com.dralavik.sql.DataAccessException;
	
	IVersionSetReader getFirstVersionSet()
		throws java.rmi.RemoteException, DataAccessException ;

	/**
	 * Pass the reader from getFirstVersionSet or from the previous call to walk all sets.
	 */
	IVersionSetReader getNextVersionSet(IVersionSetReader current)
		throws java.rmi.RemoteException, DataAccessException ;

	// return the first version that matches the criteria set

	IVersionSetReader getFirstVersionSet_F(
	 		String ddn,
	 		String appID,
	 		String pageID,
	 		int status)
		throws java.rmi.RemoteException, DataAccessException ;
		       
// return the next version that matches the criteria 
	IVersionSetReader getNextVersionSet_F(	
				IVersionSetReader current,
	 			String ddn,
	 			String appID,
	 			String pageID,
	 			int status)
		throws java.rmi.RemoteException, DataAccessException ;

   /*
	* Returns the view names for a DDN and product.
	*/ 
	public String[] getViewNames(String ddn,String productName)
	throws java.rmi.RemoteException, DataAccessException;

}// end IVersionManager

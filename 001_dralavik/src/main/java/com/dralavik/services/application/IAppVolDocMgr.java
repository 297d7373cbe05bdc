/*
 * Remote EJB interface for volume and document records. Volumes are named by a long ivn,
 * applications by a ddn or ddl string, and per-document counts are keyed by ivn plus docid. The
 * two getNew lookups take a check-by string and a control code, and can report
 * NoAppDataFoundException.
 */
package com.dralavik.services.application;

public interface IAppVolDocMgr
    extends javax.ejb.EJBObject {

    public void initVolType(
		long ivn,
		String volType)
		throws
		InvalidAppVolException,
		java.rmi.RemoteException;

    public AppVolObject getNewAcceptedAppVol(
        String ddn,
		String checkAcceptBy,
        int controlCode)
        throws
        InvalidAppException,
        NoAppDataFoundException,
		java.rmi.RemoteException;

    public AppVolObject getNewRejectedAppVol(
        String ddn,
		String checkRejectBy,
        int controlCode)
        throws
        InvalidAppException,
        NoAppDataFoundException,
		java.rmi.RemoteException;

    public DDNDocidCatalog getDocidCatalog(
		String ddl)
		throws
		InvalidAppVolException,
        NoAppDataFoundException,
		java.rmi.RemoteException;
		
	/**
	 * Takes both the old and the new count, whereas updateDocidIndex takes a single record count.
	 */
	public void updateDocidIndexCount(
		long ivn,
		String docid,
        long oldCount,
        long newCount)
        throws
		InvalidAppVolException, 
        NoAppDataFoundException, 
        java.rmi.RemoteException; 
    
	public void updateDocidIndex(
		long ivn,
		String docid,
		long noOfRecords)
        throws
		InvalidAppVolException, 
        NoAppDataFoundException, 
        java.rmi.RemoteException; 
}

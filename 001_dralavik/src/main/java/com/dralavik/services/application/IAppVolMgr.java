/*
 * Remote EJB interface for application volumes: creating one for a ddn with a type and
 * description, deleting, accepting or rejecting one by number, listing and fetching volumes, and
 * maintaining the type strings attached to each volume. Every method declares RemoteException.
 */
package com.dralavik.services.application;

public interface IAppVolMgr
    extends javax.ejb.EJBObject {

    /**
     * Returns a long, and each per-volume method here takes a long number named appVolNo or ivn.
     */
    public long createAppVol(
        String ddn,
	String volType,
        String appVolDesc)
        throws
        InvalidAppException,
        java.rmi.RemoteException;

    public void deleteAppVol(
        long appVolNo)
        throws
        InvalidAppVolException,
        java.rmi.RemoteException;

    public void acceptAppVol(
		long ivn)
		throws
		InvalidAppVolException,
		java.rmi.RemoteException;

    public void rejectAppVol(
		long ivn)
		throws
		InvalidAppVolException,
		java.rmi.RemoteException;

    public AppVolObject[] getAppVols(
        String ddn,
        int controlCode,
	String volType)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        java.rmi.RemoteException;

    public AppVolObject[] getAllAppVols(
        String ddn,
        int controlCode,
	String volType)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        java.rmi.RemoteException;

    public AppVolObject getAppVol(
        long appVolNo)
        throws
        InvalidAppVolException,
        java.rmi.RemoteException;

    /**
     * Unlike the IAppVolDocMgr method of the same name, the second argument here is a volume type
     * rather than a check-by string.
     */
    public AppVolObject getNewAcceptedAppVol(
        String ddn,
	String volType,
        int controlCode)
        throws
        InvalidAppException,
        NoAppDataFoundException,
	java.rmi.RemoteException;

    public AppVolObject getNewRejectedAppVol(
        String ddn,
		String volType,
        int controlCode)
        throws
        InvalidAppException,
        NoAppDataFoundException,
	java.rmi.RemoteException;

    /**
     * addVolType, removeVolType and getAllVolTypes work on the type strings of one volume given by
     * ivn; only getAllVolTypes also declares NoAppDataFoundException.
     */
    public void addVolType(
		long ivn,
		String volType)
		throws
		InvalidAppVolException,
		java.rmi.RemoteException;

    public void removeVolType(
		long ivn,
		String volType)
		throws
		InvalidAppVolException,
		java.rmi.RemoteException;

    public String[] getAllVolTypes(
		long ivn)
		throws
		InvalidAppVolException,
		NoAppDataFoundException,
		java.rmi.RemoteException;
}

/*
 * Remote EJB interface for creating, deleting, listing and reading applications, which are
 * addressed by name and carried as AppObject values. Every method declares RemoteException;
 * listing declares NoAppDataFoundException and the others declare InvalidAppException.
 */
package com.dralavik.services.application;

public interface IAppMgr
    extends javax.ejb.EJBObject {

    public void createApplication(
        AppObject appObject)
        throws
        java.rmi.RemoteException,
        InvalidAppException;

    public void deleteApplication(
        String applicationName)
        throws
        java.rmi.RemoteException,
        InvalidAppException;

    public AppObject[] getApplicationList()
        throws
        NoAppDataFoundException,
        java.rmi.RemoteException;

    public AppObject getApplication(
        String applicationName)
        throws
        InvalidAppException,
        java.rmi.RemoteException;

    /**
     * Returns a String looked up by both the application name and the path name.
     */
    public String getApplicationPath      ( String applicationName, 
                                            String pathName
                                           )
        throws
        InvalidAppException,
        java.rmi.RemoteException;

}

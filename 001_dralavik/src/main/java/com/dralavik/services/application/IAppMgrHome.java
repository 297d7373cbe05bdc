/*
 * EJB home interface whose create call yields an IAppMgr remote reference.
 */
package com.dralavik.services.application;

public interface IAppMgrHome
    extends javax.ejb.EJBHome {

    public IAppMgr create()
        throws
        java.rmi.RemoteException,
        javax.ejb.CreateException;
}

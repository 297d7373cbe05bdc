/*
 * EJB home interface whose create call yields an IAppIndexVolMgr remote reference.
 */
package com.dralavik.services.application;

public interface IAppIndexVolMgrHome
    extends javax.ejb.EJBHome {

    public IAppIndexVolMgr create()
        throws
        java.rmi.RemoteException,
        javax.ejb.CreateException;
}

/*
 * EJB home interface whose create call yields an IAppVolDocMgr remote reference.
 */
package com.dralavik.services.application;

public interface IAppVolDocMgrHome
    extends javax.ejb.EJBHome {

    public IAppVolDocMgr create()
        throws
        javax.ejb.CreateException,
		java.rmi.RemoteException;
}

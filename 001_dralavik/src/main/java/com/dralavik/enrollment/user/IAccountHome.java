/*
 * Remote home whose create opens an IAccount from an environment table.
 */
package com.dralavik.enrollment.user;

public interface IAccountHome extends javax.ejb.EJBHome {
    public IAccount create(java.util.Hashtable env)
            throws java.rmi.RemoteException,
            javax.ejb.CreateException;
}

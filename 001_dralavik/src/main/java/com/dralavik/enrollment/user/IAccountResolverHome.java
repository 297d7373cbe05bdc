/*
 * Remote home whose create takes an environment table and returns an IAccountResolver.
 */
package com.dralavik.enrollment.user;

public interface IAccountResolverHome extends javax.ejb.EJBHome {
    public IAccountResolver create(java.util.Hashtable environment)
            throws java.rmi.RemoteException,
            javax.ejb.CreateException;
}

package com.dralavik.services.versioning;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for the BulkVersionManager EJB Component
 */
public interface IBulkVersionManagerHome  extends javax.ejb.EJBHome
{
	/**
	 * Called by IBulkVersionManagerFactory once a home is found.
	 */
	public IBulkVersionManager create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}

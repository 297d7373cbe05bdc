package com.dralavik.services.versioning;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for the remote version of the VersionManager
 * service, used to create a VersionManager Remote interface.
 *
 */
public interface IVersionManagerHome extends javax.ejb.EJBHome
{
	/**
	 * Used by IVersionManagerFactory.create(String), whose callers receive its failures.
	 */
	public IVersionManager create() throws java.rmi.RemoteException, javax.ejb.CreateException ;
}

/*
 * Home interface that creates a VersionSetReader for one version-set id.
 */
package com.dralavik.services.versioning;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for the VersionSetReader.
 */
public interface IVersionSetReaderHome extends javax.ejb.EJBHome
{
	/**
	 * Binds the new reader to the given set id.
	 */
	public IVersionSetReader create(long versionSetID)
		throws java.rmi.RemoteException, javax.ejb.CreateException ;
}

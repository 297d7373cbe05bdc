/*
 * Home interface that creates a VersionSetWriter for one version-set id.
 */
package com.dralavik.services.versioning;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for the VersionSetWriter.
 */
public interface IVersionSetWriterHome extends javax.ejb.EJBHome
{
	/**
	 * Binds the new writer to the given set id.
	 */
	public IVersionSetWriter create(long versionSetID)
		throws java.rmi.RemoteException, javax.ejb.CreateException ;
}

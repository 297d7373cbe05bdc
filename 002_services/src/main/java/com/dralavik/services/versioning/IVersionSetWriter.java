package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote write view of one version set, created from its id.
 */
public interface IVersionSetWriter extends javax.ejb.EJBObject
{	// id that is the key to the row that points to the record that look like a set
	long getVersionSetID() throws java.rmi.RemoteException ;
	// return true if added was successful
	boolean addVersionedObj(IVersionedObj verobj)
		throws java.rmi.RemoteException, DataAccessException ;
	/**
	 * Removes the object with the given type name from the set.
	 */
	void deleteVersionedObj(String type)
		throws java.rmi.RemoteException, DataAccessException ;
	void delete()
		throws java.rmi.RemoteException, DataAccessException ;
}// end IVersionSetWriter

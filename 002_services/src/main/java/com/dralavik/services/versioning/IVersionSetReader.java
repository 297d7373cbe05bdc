/*
 * Remote EJB view of one stored version set. It exposes the set's id, timestamp, ddn, application
 * and page names and status, and gives access to its versioned objects either by type name or by
 * first/next iteration, plus a writer for the same set.
 */
package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IVersionSetReader extends javax.ejb.EJBObject
{	// version id that identifies this set
	long getVersionSetID() throws java.rmi.RemoteException ;
	// timestamp
	long getTimeStamp() throws java.rmi.RemoteException, DataAccessException ;
	String getDDN() throws java.rmi.RemoteException, DataAccessException ;
	String getAppName() throws java.rmi.RemoteException, DataAccessException ;
	String getPageName() throws java.rmi.RemoteException, DataAccessException ;
	int getStatus() throws java.rmi.RemoteException, DataAccessException ;
	// return the IVersionedObj associated with given type in this set
	IVersionedObj getVersionedObj(String vot_name)
		throws java.rmi.RemoteException, DataAccessException ;
	// iterator
	IVersionedObj getFirstVersionedObj()
		throws java.rmi.RemoteException, DataAccessException ;
	/**
	 * Takes the object returned by the previous call to find the one after it.
	 */
	IVersionedObj getNextVersionedObj(IVersionedObj current)
		throws java.rmi.RemoteException, DataAccessException ;
	/**
	 * Gives a writer bound to this same set.
	 */
	IVersionSetWriter getVersionSetWriter() throws java.rmi.RemoteException ;
}// end IVersionSetReader

/*
 * Static helpers for IBulkVersionManager remote references. create looks up the EJB home through
 * Factory and calls its create, narrow converts a generic EJBObject through Factory.narrow, and
 * remove releases an instance by its handle. The Class objects for the home and remote interfaces
 * are loaded by name once and cached in static fields.
 */
package com.dralavik.services.versioning;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * The IBulkVersionManagerFactory is a factory that can be used for instantiating 
 * non-inprocess BulkVersionManager objects from either Remote or Local EJB Clients.
 */
public final class IBulkVersionManagerFactory {
	/**
	 * Stays null until the first lookup; the ternaries in create fill it and reuse it afterwards.
	 */
	static Class homeClass;
	static Class managerClass;
 
	private IBulkVersionManagerFactory() {
		// empty constructor
	}

	public static IBulkVersionManager create(String location)
		throws RemoteException, CreateException, NamingException {
		// A null or empty location falls back to the component's local JNDI name.
		if ((location==null) || (location.length() == 0))
			location = "java:comp/env/ejb/BulkVersionManager";

		IBulkVersionManagerHome home = null;
		try {
			// Lookup order is the given location, then the BulkVersionManager.name system
			// property, then a fixed global name. A NamingException is swallowed for the first two
			// so that the next name is tried, but it propagates from the last.
			home = (IBulkVersionManagerHome)  Factory.getEJBHome(location,
				(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IBulkVersionManagerHome")) :
									homeClass));
		} catch( NamingException e ) {}
		
		if (home == null)
		{
			String property = System.getProperty( "BulkVersionManager.name" );
			if (property != null)
			{
				try {
					home = (IBulkVersionManagerHome) Factory.getEJBHome( property,
						(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IBulkVersionManagerHome")) :
										homeClass));
				} catch( NamingException e ) {}
			}
		}
		if (home == null)
			home = (IBulkVersionManagerHome) Factory.getEJBHome("edx/ejb/BulkVersionManager",
				(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IBulkVersionManagerHome")) :
					homeClass));
		
		return home.create();
	}
	public static IBulkVersionManager narrow(EJBObject obj) 
		throws RemoteException {	
			return (IBulkVersionManager) Factory.narrow(obj, 
				(managerClass==null ? (managerClass=classForName("com.dralavik.services.versioning.IBulkVersionManager")) :
									managerClass));
	}

	public static void remove(Handle handle)
		throws RemoteException, RemoveException {
		Factory.remove(handle);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not
	 * declare ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

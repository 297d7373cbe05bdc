/*
 * Static helpers for IVersionManager remote references. The no-argument create searches several
 * JNDI names through create(location), which looks up the home via Factory and creates a bean,
 * while narrow and remove delegate to Factory. The home and remote Class objects are loaded once
 * and cached in static fields.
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
 * The IVersionManagerFactory is a factory that can be used for instantiating non-inprocess
 * VersionManager objects from either Remote or Local EJB Clients.
 */
public final class IVersionManagerFactory {
	static Class homeClass;
	static Class managerClass;

	private IVersionManagerFactory() {
		// empty constructor
	}

	/**
	 * Tries, in turn, the local name, the VersionManager.name property, a global name and then the
	 * local name again. A NamingException moves on to the next name, and only the final attempt
	 * lets it reach the caller, while a RemoteException or CreateException ends the search at
	 * once.
	 */
	public static IVersionManager create() throws RemoteException, CreateException, NamingException {
		IVersionManager manager = null;
		
		try {
			manager = IVersionManagerFactory.create( "java:comp/env/ejb/VersionManager" );
		} catch( NamingException e ) {}
		
		if (manager == null)
		{
			String property = System.getProperty( "VersionManager.name" );
			if (property != null)
			{
				try {
					manager = IVersionManagerFactory.create( property );
				} catch( NamingException e ) {}
			}
		}
		if (manager == null)
		{
			try {
				manager = IVersionManagerFactory.create( "edx/ejb/VersionManager" );
			} catch( NamingException e ) {}
		}
		if (manager == null)
			manager = IVersionManagerFactory.create( "java:comp/env/ejb/VersionManager" );
		
		return manager;
	}
	
	/**
	 * Has no fallback: the given location is looked up directly, and any lookup failure
	 * propagates.
	 */
	public static IVersionManager create(String location)
		throws RemoteException, CreateException, NamingException {
		IVersionManagerHome home = (IVersionManagerHome)  Factory.getEJBHome(location, 
			(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IVersionManagerHome")) :
								homeClass));
		return home.create();
	}

	public static IVersionManager narrow(EJBObject obj) 
		throws RemoteException {	
			return (IVersionManager) Factory.narrow(obj, 
				(managerClass==null ? (managerClass=classForName("com.dralavik.services.versioning.IVersionManager")) :
									managerClass));
	}

	public static void remove(Handle handle)
		throws RemoteException, RemoveException {
		Factory.remove(handle);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

/*
 * Static helpers for IVersionSetReader references bound to a version-set id. create resolves the
 * reader home through Factory and creates a reader for that id, while narrow and remove delegate
 * to Factory. The home and reader Class objects are loaded by name once and cached in static
 * fields.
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
 * The IVersionSetReaderFactory is a factory that can be used for instantiating non-inprocess
 * IVersionSetReader objects from either Remote or Local EJB Clients.
 */
public final class IVersionSetReaderFactory {
	static Class homeClass;
	static Class readerClass;

	private IVersionSetReaderFactory() {
		// empty constructor
	}

	/**
	 * Uses the local JNDI name, and create(location, id) falls back from there if the lookup
	 * fails.
	 */
	public static IVersionSetReader create(long versionSetId)
		throws RemoteException, CreateException, NamingException {
		return IVersionSetReaderFactory.create( "java:comp/env/ejb/VersionSetReader", versionSetId );
	}
	
	public static IVersionSetReader create(String location, long versionSetId)
		throws RemoteException, CreateException, NamingException {
		// A null or empty location falls back to the component's local JNDI name.
		if ((location==null) || (location.length() == 0))
			location = "java:comp/env/ejb/VersionSetReader";

		IVersionSetReaderHome home = null;
		// Lookup order is the given location, then the VersionSetReader.name system property, then
		// a fixed global name. A NamingException is swallowed for the first two but propagates
		// from the last.
		try {
			home = (IVersionSetReaderHome)  Factory.getEJBHome(location, 
				(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IVersionSetReaderHome")) :
								homeClass));
		} catch( NamingException e ) {}
		
		if (home == null)
		{
			String property = System.getProperty( "VersionSetReader.name" );
			if (property != null)
			{
				try {
					home = (IVersionSetReaderHome) Factory.getEJBHome( property,
						(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IVersionSetReaderHome")) :
										homeClass));
				} catch( NamingException e ) {}
			}
		}
		if (home == null)
			home = (IVersionSetReaderHome) Factory.getEJBHome("edx/ejb/VersionSetReader",
				(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IVersionSetReaderHome")) :
					homeClass));
		
		// The id is passed unchanged to the home, so each reader is tied to exactly one version
		// set.
		return home.create(versionSetId);
	}

	public static IVersionSetReader narrow(EJBObject obj) 
		throws RemoteException {	
			return (IVersionSetReader) Factory.narrow(obj, 
				(readerClass==null ? (readerClass=classForName("com.dralavik.services.versioning.IVersionSetReader")) :
									readerClass));
	}

	public static void remove(Handle handle)
		throws RemoteException, RemoveException {
		Factory.remove(handle);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so callers need not declare
	 * ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

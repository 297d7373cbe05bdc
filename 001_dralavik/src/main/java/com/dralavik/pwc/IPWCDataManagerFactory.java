/*
 * Obtains IPWCDataManager remote references by locating its home through JNDI and calling create
 * on it. Lookup tries the component environment name first, then the name in the
 * PWCDataManager.name system property if that is set, then a fixed global name; a NamingException
 * from either of the first two is swallowed, but one from the last propagates. Home and remote
 * Class objects are loaded by name on first use and cached in static fields shared by create and
 * narrow.
 */
package com.dralavik.pwc;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IPWCDataManagerFactory {

	// Not instantiable
	private IPWCDataManagerFactory() {
	}

	static Class dataManagerHomeClass;
	static Class dataManagerClass;
	
	/**
	 * Creates a PWCDataManager using JNDI lookup for the home interface
	 */
	public static IPWCDataManager create() 
		throws RemoteException, CreateException, NamingException {

		IPWCDataManagerHome pwcDataManagerHome = null;
		
		try {
			pwcDataManagerHome = (IPWCDataManagerHome)Factory.getEJBHome(
				"java:comp/env/ejb/PWCDataManager", 
				dataManagerHomeClass==null ? dataManagerHomeClass = IPWCDataManagerFactory.loadClass("com.dralavik.pwc.IPWCDataManagerHome") : dataManagerHomeClass
			);
		} catch (NamingException e) {}
		
		// Runs only while no home has been found; an unset property skips straight to the last
		// name.
		if (pwcDataManagerHome == null) {
			String jnditemp = System.getProperty("PWCDataManager.name");
			
			if (jnditemp != null) {
				try {
					pwcDataManagerHome = (IPWCDataManagerHome) Factory.getEJBHome(
						jnditemp,
						dataManagerHomeClass==null ? dataManagerHomeClass = IPWCDataManagerFactory.loadClass("com.dralavik.pwc.IPWCDataManagerHome") : dataManagerHomeClass
					);
				} catch (NamingException e) {}
			}
		}
		
		if (pwcDataManagerHome == null) {		
			pwcDataManagerHome  = (IPWCDataManagerHome) Factory.getEJBHome(
				"edx/ejb/PWCDataManager",
				dataManagerHomeClass==null ? dataManagerHomeClass = IPWCDataManagerFactory.loadClass("com.dralavik.pwc.IPWCDataManagerHome") : dataManagerHomeClass
			);
		}
			
		// create the data manager bean from its home
		return pwcDataManagerHome.create();

	}
	
	public static IPWCDataManager narrow(EJBObject obj) throws RemoteException {
		return (IPWCDataManager) Factory.narrow(obj, dataManagerClass==null ? dataManagerClass = IPWCDataManagerFactory.loadClass("com.dralavik.pwc.IPWCDataManager") : dataManagerClass);
	}

	public static void remove(Handle handle) throws RemoteException, RemoveException {
		Factory.remove(handle);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so no method here
	 * declares ClassNotFoundException.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}

package com.dralavik.pwc;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IPWCConfigFactory {

	// Not instantiable
	private IPWCConfigFactory() {
	}

	/**
	 * Class objects are loaded lazily and cached for the life of this class.
	 */
	static Class pwcConfigHomeClass;
	static Class pwcConfigClass;
	
	/**
	 * Creates a PWCConfig using JNDI lookup for the home interface.  We
	 * search for the following names, in order : "java:comp/env/ejb/PWCConfig",
	 * the JNDI name in the system property PWCConfig.name (if set),
	 * "edx/ejb/PWCConfig". If all lookups fail, then we attempt the first
	 * name again and let its exception propagate.
	 */
	public static IPWCConfig create() 
		throws RemoteException, CreateException, NamingException {

		IPWCConfig pwcConfig = null;
		
		try {
			// A NamingException here is swallowed. The same name is retried last with its
			// exception exposed.
			pwcConfig = IPWCConfigFactory.create("java:comp/env/ejb/PWCConfig");
		} catch (NamingException nmEx) {
		}
		
		/*
		 * Attempt to instantiate the pwc config from system property. 
		 */
		if (pwcConfig == null) {
			// Read on every call, so a changed property takes effect on the next create().
			String jnditemp = System.getProperty("PWCConfig.name");
			if (jnditemp != null) {
				try {
					pwcConfig = IPWCConfigFactory.create(jnditemp);
				} catch (NamingException nmEx) {
				}
			}
		}
		
		/*
		 * If all of the above lookups fail, then attempt lookup on "legacy"
		 * JNDI name for backwards compatibility.
		 */
		if (pwcConfig == null) {
			try {
				pwcConfig = IPWCConfigFactory.create("edx/ejb/PWCConfig");
			} catch (NamingException e) {
			}
		}

		/*
		 * If this still fails then retry the default name, exposing its
		 * naming exception.
		 */
		if (pwcConfig == null) {
			// Only this final attempt lets its NamingException propagate, so callers see the
			// environment-name error, not one from the property or legacy name.
			pwcConfig = IPWCConfigFactory.create("java:comp/env/ejb/PWCConfig");
		}

		return pwcConfig;
	}
	
	/**
	 * Creates a PWConfig using JNDI lookup for the home interface
	 */
	public static IPWCConfig create(String pwcJNDIName) 
		throws RemoteException, CreateException, NamingException {

		// look up the pwc config home in the ENV of the calling ossservice
	    if (pwcJNDIName == null || pwcJNDIName.trim().length() == 0)
	            pwcJNDIName = "java:comp/env/ejb/PWCConfig";
	            
		// Null, empty or all-blank names fall back to the environment name. For example, a
		// PWCConfig.name of "  " looks up the environment name again. The no-argument create()
		// catches only NamingException, so a CreateException or RemoteException from any attempt
		// ends the search at once.
		return  ((IPWCConfigHome) Factory.getEJBHome(pwcJNDIName, pwcConfigHomeClass == null ? pwcConfigHomeClass = IPWCConfigFactory.loadClass("com.dralavik.pwc.IPWCConfigHome") : pwcConfigHomeClass)).create();
		
	}

	public static IPWCConfig narrow(EJBObject obj) throws RemoteException {
		return (IPWCConfig) Factory.narrow(obj, pwcConfigClass==null ? pwcConfigClass = IPWCConfigFactory.loadClass("com.dralavik.pwc.IPWCConfig") : pwcConfigClass);
	}

	public static void remove(Handle handle) throws RemoteException, RemoveException {
		Factory.remove(handle);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}

package com.dralavik.pwc;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IStmntQueueMgrFactory {

	// Not instantiable
	private IStmntQueueMgrFactory() {
	}

	/**
	 * Class objects are loaded lazily and cached for the life of this class.
	 */
	static Class stmntQueueMgrHomeClass;
	static Class stmntQueueMgrClass;
	
	/**
	 * Creates a StmntQueueMgr using JNDI lookup for the home interface.  We
	 * search for the following names, in order : "java:comp/env/ejb/StmntQueueMgr",
	 * the JNDI name in the system property StmntQueueMgr.name (if set),
	 * "edx/ejb/StmntQueueMgr". If all lookups fail, then we attempt the first
	 * name again and let its exception propagate.
	 */
	public static IStmntQueueMgr create() 
		throws RemoteException, CreateException, NamingException {

		IStmntQueueMgr stmntQueueMgr = null;
		
		try {
			// A NamingException here is swallowed. The same name is retried last with its
			// exception exposed.
			stmntQueueMgr = IStmntQueueMgrFactory.create("java:comp/env/ejb/StmntQueueMgr");
		} catch (NamingException nmEx) {
		}
		
		/*
		 * Attempt to instantiate the queue manager from system property. 
		 */
		if (stmntQueueMgr == null) {
			// Read on every call, so a changed property takes effect on the next create().
			String jnditemp = System.getProperty("StmntQueueMgr.name");
			if (jnditemp != null) {
				try {
					stmntQueueMgr = IStmntQueueMgrFactory.create(jnditemp);
				} catch (NamingException nmEx) {
				}
			}
		}
		
		/*
		 * If all of the above lookups fail, then attempt lookup on "legacy"
		 * JNDI name for backwards compatibility.
		 */
		if (stmntQueueMgr == null) {
			try {
				// The legacy name's NamingException is swallowed too, leaving the final retry to
				// report the failure.
				stmntQueueMgr = IStmntQueueMgrFactory.create("edx/ejb/StmntQueueMgr");
			} catch (NamingException e) {
			}
		}

		/*
		 * If this still fails then retry the default name, exposing its
		 * naming exception.
		 */
		if (stmntQueueMgr == null) {
			// Only this final attempt lets its NamingException propagate. Callers see the
			// environment-name error.
			stmntQueueMgr = IStmntQueueMgrFactory.create("java:comp/env/ejb/StmntQueueMgr");
		}

		return stmntQueueMgr;
	}
	
	public static IStmntQueueMgr create(String stmntQueueMgrJNDIName) 
		throws RemoteException, CreateException, NamingException {

		// look up the queue manager home in the ENV of the calling ossservice
	    if (stmntQueueMgrJNDIName == null || stmntQueueMgrJNDIName.trim().length() == 0)
	            stmntQueueMgrJNDIName = "java:comp/env/ejb/StmntQueueMgr";
	            
		// Null, empty or all-blank names fall back to the environment name. For example, a
		// StmntQueueMgr.name of "  " repeats that lookup. The lookup and create() run on every
		// call; only the Class objects are cached. CreateException or RemoteException from any
		// attempt ends the no-argument search at once.
		return  ((IStmntQueueMgrHome) Factory.getEJBHome(stmntQueueMgrJNDIName, stmntQueueMgrHomeClass == null ? stmntQueueMgrHomeClass = IStmntQueueMgrFactory.loadClass("com.dralavik.pwc.IStmntQueueMgrHome") : stmntQueueMgrHomeClass)).create();
		
	}

	public static IStmntQueueMgr narrow(EJBObject obj) throws RemoteException {
		return (IStmntQueueMgr) Factory.narrow(obj, stmntQueueMgrClass==null ? stmntQueueMgrClass = IStmntQueueMgrFactory.loadClass("com.dralavik.pwc.IStmntQueueMgr") : stmntQueueMgrClass);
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

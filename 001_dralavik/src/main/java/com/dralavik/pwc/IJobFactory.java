/*
 * Obtains IJob remote references: create looks up the job home under a JNDI name, by default the
 * component environment entry, and asks it for a bean bound to a job name and group; a
 * NamingException from the lookup propagates, with no fallback name. Home and remote Class objects
 * are loaded by name on first use and cached in static fields; narrow casts an EJBObject to IJob
 * and remove discards a bean by its handle.
 */
package com.dralavik.pwc;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IJobFactory {

	// Not instantiable
	private IJobFactory() {
	}

	static Class jobHomeClass;
	static Class jobClass;
	
	/**
	 * Creates a IJob using JNDI lookup for the home interface
	 */
	public static IJob create(String jobName, String jobGroup) 
		throws RemoteException, CreateException, NamingException {
		return create("java:comp/env/ejb/Job", jobName, jobGroup);
	}

	/**
	 * Creates a IJob using JNDI lookup for the home interface
	 */
	public static IJob create(String homeJNDIName, String jobName, String jobGroup) 
		throws RemoteException, CreateException, NamingException {
		// A null or empty name uses the default entry; a name of only spaces is passed on
		// unchanged.
		if (homeJNDIName == null || homeJNDIName.length() == 0)
			homeJNDIName = "java:comp/env/ejb/Job";
		
		IJobHome jobHome = null;
		try  {
			jobHome = (IJobHome)Factory.getEJBHome(homeJNDIName, jobHomeClass == null ? jobHomeClass = IJobFactory.loadClass("com.dralavik.pwc.IJobHome") : jobHomeClass );
			return jobHome.create(jobName, jobGroup);
		}
		catch (CreateException ce) {
			throw ce;
		}
		catch (RemoteException re) {
			throw re;
		}
		
	}

	public static IJob narrow(EJBObject obj) throws RemoteException {
		return (IJob) Factory.narrow(obj, jobClass == null ? jobClass = IJobFactory.loadClass("com.dralavik.pwc.IJob") : jobClass);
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

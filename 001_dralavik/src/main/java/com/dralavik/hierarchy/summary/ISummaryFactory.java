package com.dralavik.hierarchy.summary;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * The Hierarchy Summary (ISummary) module is a distributed component
 * which provides the ability to extensively search the hierarchy.
 * A summary ejb is required for every consumer project that uses the
 * hierarchy.
 * @see ISummaryHome
 */

public class ISummaryFactory {

	private ISummaryFactory() {}

	/**
	 * Class objects are loaded on first use and cached. There is no synchronization, so two first
	 * calls may both load, which is harmless because the same Class comes back.
	 */
	static Class summaryHomeClass;
	static Class summaryClass;
	
	/**
	 * Distributed lookup of JNDI for summary home 
	 */
	public static ISummary create() 
		throws CreateException, RemoteException, NamingException {
		
		ISummaryHome iSummaryHome = null;
		
		/*
		 * Try to lookup the EJB on its environment JNDI name.  If that fails,
		 * then try to look up the EJB on its "legacy" JNDI name.  If that
		 * fails, then expose the NamingException.
		 */

		try {
			// The environment name is tried first. A NamingException here is swallowed so the
			// legacy name below still gets a chance.
			iSummaryHome = (ISummaryHome)Factory.getEJBHome(
				"java:comp/env/ejb/Summary", 
				summaryHomeClass==null ? summaryHomeClass = ISummaryFactory.loadClass("com.dralavik.hierarchy.summary.ISummaryHome") : summaryHomeClass
			);
		} catch (NamingException e) {}
		
		if (iSummaryHome == null) {		
			// The legacy lookup is the last attempt and is not guarded, so its NamingException
			// reaches the caller.
			iSummaryHome  = (ISummaryHome) Factory.getEJBHome(
				"edx/hierarchy/ejb/Summary",
				summaryHomeClass==null ? summaryHomeClass = ISummaryFactory.loadClass("com.dralavik.hierarchy.summary.ISummaryHome") : summaryHomeClass
			);
		}
			
		// create the summary bean from its home
		return iSummaryHome.create();

	}
	
	public static ISummary narrow(EJBObject obj) throws RemoteException {
		return (ISummary) Factory.narrow(obj, summaryClass==null ? summaryClass = ISummaryFactory.loadClass("com.dralavik.hierarchy.summary.ISummary") : summaryClass);
	}

	public static void remove(Handle handle) throws RemoteException, RemoveException {
		Factory.remove(handle);
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error, so callers need no catch clause for
	 * it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}

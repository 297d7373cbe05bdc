package com.dralavik.services.application;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * This is the factory class for the AppVolMgr EJB.
 * 
 * 
 * 
 */
public final class IAppVolMgrFactory
{
	/**
	 * Private Constructor to create uninstatiable object
	 */
	private IAppVolMgrFactory ()
	{
	}

	/**
	 * create IAppVolMgr
	 */
	public static IAppVolMgr create ()
		throws
			RemoteException,
			CreateException,
			NamingException
	{
		// Names are tried in order: the component environment name, then the AppVolMgr.name system
		// property, then the global name below. The first home found is used.
		IAppVolMgrHome iAppVolMgrHome = null;

		try
		{
			// A NamingException here is swallowed so that the next name gets a try.
			iAppVolMgrHome =
				(IAppVolMgrHome) Factory.getEJBHome (
					"java:comp/env/"
						+ "ejb/AppVolMgr",
						appVolMgrHomeClass == null	
							? appVolMgrHomeClass = loadClass ("com.dralavik.services.application.IAppVolMgrHome")
							: appVolMgrHomeClass);
		}
		catch (NamingException exception)
		{
			// fall through to the next lookup
		}

		if (iAppVolMgrHome == null)
		{
			// This is read only when the environment lookup found no home. If the property is
			// unset, this step is skipped.
			String appVolMgrJNDIName = System.getProperty ("AppVolMgr.name");

			if (appVolMgrJNDIName != null)
			{
				try
				{
					iAppVolMgrHome =
						(IAppVolMgrHome) Factory.getEJBHome (
							appVolMgrJNDIName,
							appVolMgrHomeClass == null	
								? appVolMgrHomeClass = loadClass ("com.dralavik.services.application.IAppVolMgrHome")
								: appVolMgrHomeClass);
				}
				catch (NamingException exception)
				{
					// fall through to the next lookup
				}
			}
		}

		if (iAppVolMgrHome == null)
		{
			// This is the last resort, so a NamingException from this lookup reaches the caller.
			iAppVolMgrHome =
				(IAppVolMgrHome) Factory.getEJBHome (
					"edx/ejb/"
						+ "AppVolMgr",
						appVolMgrHomeClass == null	
							? appVolMgrHomeClass = loadClass ("com.dralavik.services.application.IAppVolMgrHome")
							: appVolMgrHomeClass);
		}

		return iAppVolMgrHome.create ();
	}

	/**
	 * narrow IAppVolMgr
	 */
	public static IAppVolMgr narrow (EJBObject ejbObject)
		throws
			RemoteException
	{
		return (IAppVolMgr) Factory.narrow (ejbObject,
				appVolMgrClass == null	
					? appVolMgrClass = loadClass ("com.dralavik.services.application.IAppVolMgr")
					: appVolMgrClass);
	}

	/**
	 * This method remove the bean behind the remote interface provided
	 */
	public static void remove (Handle handle)
		throws
			RemoteException,
			RemoveException
	{
		Factory.remove (handle);
	}
	
	/**
	 * These are filled on first use by create and narrow. A concurrent first call only repeats the
	 * load.
	 */
	static Class appVolMgrHomeClass;
	static Class appVolMgrClass;

	/**
	 * Turns a missing class into an Error, so callers need not declare ClassNotFoundException.
	 */
	static Class loadClass (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException exception)
		{
			// Should never get here as we should have class we need
			throw new NoClassDefFoundError (exception.getMessage ());
		}
	}	
}

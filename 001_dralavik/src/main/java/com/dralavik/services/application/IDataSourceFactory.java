package com.dralavik.services.application;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * IDataSourceFactory.java
 * This is the factory class for the DataSource EJB.  
 * 
 * 
 * 
 */
public final class IDataSourceFactory
{	
	/**
	 * A cache of data sources, read by any number of callers while one reloads it
	 */
	private static Map cache = Collections.synchronizedMap (new HashMap ());
	
	/**
	 * Private Constructor to create uninstatiable object
	 */
	private IDataSourceFactory ()
	{
	}

	/**
	 * Create IDataSource
	 */
	public static IDataSource create ()
		throws
			RemoteException,
			CreateException,
			NamingException
	{
		// default ddn is null
		return create (null);
	}

	/**
	 * Create IDataSource for the given ddn, looking up the data source
	 * name of the application in a cache that is filled from the
	 * application list when the ddn is not yet known.
	 */
	public static IDataSource create (String ddn)
		throws
			RemoteException,
			CreateException,
			NamingException
	{
		// A null ddn is rejected here, so the no-argument create always ends in this
		// NamingException.
		if (ddn == null)
		{
			throw new NamingException ("Invalid ddn");
		}

		IDataSourceHome iDataSourceHome = null;

		// An empty ddn skips every lookup and ends in the "Datasource not found" CreateException.
		if (ddn != null && ddn.length () > 0)
		{
			// The cache maps an application name to its data source JNDI name.
			String dataSourceName = (String) cache.get (ddn);

			if (dataSourceName != null && dataSourceName.length () > 0)
			{
				// If the cached name does not resolve, the call ends in CreateException and the
				// stale entry is dropped, so that the next call reloads the application list.
				try
				{
					iDataSourceHome =
						(IDataSourceHome) Factory.getEJBHome (
							dataSourceName,
							dataSourceHomeClass == null	
								? dataSourceHomeClass = loadClass ("com.dralavik.services.application.IDataSourceHome")
								: dataSourceHomeClass);
					return iDataSourceHome.create (ddn);
				}
				catch (javax.naming.NamingException namingException)
				{
					cache.remove (ddn);
				}
			}
			else
			{
				// On a miss, or on an entry with an empty name, the whole application list is
				// reloaded under the cache lock. Entries are added or overwritten here; a stale one
				// is removed above.
				synchronized (cache)
				{
					IAppMgr appMgr = null;

					// If no application data is found, the cache stays as it was and the ddn check
					// below decides.
					try
					{
						// This AppMgr is used only to read the list and is removed in finally.
						appMgr = IAppMgrFactory.create ();
						AppObject application[] = appMgr.getApplicationList ();
						for (int i = 0; i < application.length; i++)
						{
							cache.put (
								application[i].getName (),
								application[i].getDatasourceName ());
						}
					}
					catch (NoAppDataFoundException appDataFoundException)
					{
					}
					finally
					{
						if (appMgr != null)
						{
							try
							{
								appMgr.remove ();
							}
							catch (RemoveException removeException)
							{
							}
						}
					}
				}

				// A ddn still absent after the reload names no known application.
				if (!cache.containsKey (ddn))
				{
					throw new NamingException ("Invalid ddn");
				}

				dataSourceName = (String) cache.get (ddn);

				// A known application with a null or empty data source name falls through to
				// CreateException.
				if (dataSourceName != null && dataSourceName.length () > 0)
				{
					try
					{
						iDataSourceHome =
							(IDataSourceHome) Factory.getEJBHome (
								dataSourceName,
								dataSourceHomeClass == null	
									? dataSourceHomeClass = loadClass ("com.dralavik.services.application.IDataSourceHome")
									: dataSourceHomeClass);
						return iDataSourceHome.create (ddn);
					}
					catch (javax.naming.NamingException namingException)
					{
					}
				}
			}
		}
			
		if (iDataSourceHome == null)
		{
			throw new CreateException ("Datasource not found");
		}

		return null;
	}

	/**
	 * narrow IDataSource
	 */
	public static IDataSource narrow (EJBObject ejbObject)
		throws
			RemoteException
	{
		return (IDataSource) Factory.narrow (ejbObject,
				dataSourceClass == null	
					? dataSourceClass = loadClass ("com.dralavik.services.application.IDataSource")
					: dataSourceClass);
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

	static Class dataSourceHomeClass;
	static Class dataSourceClass;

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

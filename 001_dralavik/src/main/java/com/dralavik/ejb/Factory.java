package com.dralavik.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Shared helpers of the bean factories: home lookup, narrowing and removal by handle.
 */
public final class Factory
{
	private Factory()
	{
	}

	/**
	 * Looks the home up under location in a new InitialContext and checks that it is a homeClass.
	 */
	public static EJBHome getEJBHome(String location, Class homeClass)
		throws NamingException
	{
		Object home = new InitialContext().lookup(location);

		if (!homeClass.isInstance(home))
		{
			throw new NamingException(location + " is not a " + homeClass.getName());
		}
		return (EJBHome) home;
	}

	/**
	 * Checks that object is a remoteClass and returns it as such.
	 */
	public static EJBObject narrow(EJBObject object, Class remoteClass)
	{
		return (EJBObject) remoteClass.cast(object);
	}

	/**
	 * Removes the bean the handle names.
	 */
	public static void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		handle.getEJBObject().remove();
	}
}

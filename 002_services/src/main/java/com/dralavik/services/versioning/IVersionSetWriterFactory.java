/*
 * Static helpers for IVersionSetWriter references bound to a version-set id. create resolves the
 * writer home through Factory and creates a writer for that id, while narrow and remove delegate
 * to Factory. The home and writer Class objects are loaded by name once and cached in static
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
 * The IVersionSetWriterFactory is a factory that can be used for instantiating non-inprocess
 * IVersionSetWriter objects from either Remote or Local EJB Clients.
 */
public final class IVersionSetWriterFactory {
	static Class homeClass;
	static Class writerClass;

	private IVersionSetWriterFactory() {
		// empty constructor
	}

	/**
	 * Always uses the local JNDI name.
	 */
	public static IVersionSetWriter create(long versionSetId)
		throws RemoteException, CreateException, NamingException {
		return IVersionSetWriterFactory.create( "java:comp/env/ejb/VersionSetWriter", versionSetId );
	}
	
	public static IVersionSetWriter create(String location, long versionSetId)
		throws RemoteException, CreateException, NamingException {
		// Has no fallback names, unlike the reader factory, so a NamingException from this lookup
		// reaches the caller directly.
		IVersionSetWriterHome home = (IVersionSetWriterHome)  Factory.getEJBHome(location, 
			(homeClass==null ? (homeClass=classForName("com.dralavik.services.versioning.IVersionSetWriterHome")) :
								homeClass));
		// A CreateException or RemoteException from the home reaches the caller unchanged.
		try{
			return home.create(versionSetId);
		}
		catch(CreateException creEx){
			throw creEx;
		}
		catch(RemoteException remEx){
			throw remEx;
		}
	}

	public static IVersionSetWriter narrow(EJBObject obj) 
		throws RemoteException {	
			return (IVersionSetWriter) Factory.narrow(obj, 
				(writerClass==null ? (writerClass=classForName("com.dralavik.services.versioning.IVersionSetWriter")) :
									writerClass));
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

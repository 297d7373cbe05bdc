/*
 * Creates remote Monitor beans from a home found through JNDI, and narrows and removes remote
 * references through Factory.
 */
package com.dralavik.services.monitor;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IMonitorFactory 
{

    private IMonitorFactory() {
    }

    /**
     * Delegates to create(String) with the default component-environment name.
     */
    public static IMonitor create() throws java.rmi.RemoteException, CreateException, NamingException {
        return create("java:comp/env/ejb/Monitor");
    }

    public static IMonitor create(String jndiName) 
                                throws java.rmi.RemoteException, CreateException, NamingException
    {
        // A null or empty name falls back to the same default, so create("") and create() look up
        // the same home.
        if (jndiName == null || jndiName.length() == 0) jndiName = "java:comp/env/ejb/Monitor";
	// Unlike the merger and bulk publisher factories, there is no fallback chain here, so a failed
	// lookup goes straight to the caller.
	IMonitorHome home = (IMonitorHome) Factory.getEJBHome(jndiName, IMonitorHome.class);
        return home.create();
    }
    
    public static IMonitor narrow(EJBObject remoteRef)
    	throws RemoteException
    {
    	return (IMonitor) Factory.narrow(remoteRef, IMonitor.class);
    }

    public static void remove(Handle handle) 
        throws RemoteException, RemoveException
    {
        Factory.remove(handle);
    }
}

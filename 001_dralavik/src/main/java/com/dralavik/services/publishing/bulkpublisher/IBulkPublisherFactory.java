/*
 * Creates a remote bulk publisher by finding its home under up to three JNDI names in turn. It
 * tries the given name, or a component-environment default when that name is null or empty, then
 * the name in the system property IBulkPublisher.name, then a fixed edx/ejb default. narrow and
 * remove delegate to Factory.
 */
package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * com.dralavik.services.publishing.bulkpublisher factory class for the remote IBulkPublisher EJB
 */
public final class IBulkPublisherFactory 
{
    private IBulkPublisherFactory() {
    }

    public static IBulkPublisher create(String jndiName) 
        throws java.rmi.RemoteException, CreateException, NamingException
    {
        if (jndiName == null || jndiName.length() == 0) {
            jndiName = "java:comp/env/ejb/BulkPublisherEJB";
        }
        IBulkPublisherHome home = null;
        // Only NamingException is caught, so any other exception from this lookup escapes at once
        // and skips the later fallbacks.
        try {
	    home = (IBulkPublisherHome) Factory.getEJBHome(jndiName, IBulkPublisherHome.class);
        } catch (NamingException nex) {
        }

        if (home == null) {
            // Consulted only when the first lookup failed; an unset property skips straight to the
            // default.
            String property = System.getProperty("IBulkPublisher.name");
            if (property != null) {
                try {
	            home = (IBulkPublisherHome) Factory.getEJBHome(property, IBulkPublisherHome.class);
                } catch (NamingException nex) {
                }
            }
        }

        // Not guarded, so a NamingException from this final lookup reaches the caller.
        if (home == null) {
            // just use the default.
	    home = (IBulkPublisherHome) Factory.getEJBHome("edx/ejb/BulkPublisherEJB", IBulkPublisherHome.class);
        }
        // Unlike the merger home, create takes no arguments.
        return home.create();
    }

    public static IBulkPublisher narrow(EJBObject remoteRef)
    	throws RemoteException
    {
    	return (IBulkPublisher) Factory.narrow(remoteRef, IBulkPublisher.class);
    }

    public static void remove(Handle handle) 
        throws RemoteException, RemoveException
    {
        Factory.remove(handle);
    }
}

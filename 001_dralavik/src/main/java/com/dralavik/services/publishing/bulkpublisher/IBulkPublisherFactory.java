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

    /**
     * A null or empty name means java:comp/env/ejb/BulkPublisherEJB; after that come the name in
     * system property IBulkPublisher.name, then edx/ejb/BulkPublisherEJB.
     */
    public static IBulkPublisher create(String EJBHome) 
        throws java.rmi.RemoteException, CreateException, NamingException
    {
        if (EJBHome == null || EJBHome.length() == 0) {
            EJBHome = "java:comp/env/ejb/BulkPublisherEJB";
        }
        IBulkPublisherHome home = null;
        // Only NamingException is swallowed, without logging, so the next name is tried; other
        // exceptions propagate.
        try {
	    home = (IBulkPublisherHome) Factory.getEJBHome(EJBHome, IBulkPublisherHome.class);
        } catch (NamingException nex) {
        }

        if (home == null) {
            String nname = System.getProperty("IBulkPublisher.name");
            if (nname != null) {
                try {
	            home = (IBulkPublisherHome) Factory.getEJBHome(nname, IBulkPublisherHome.class);
                } catch (NamingException nex) {
                }
            }
        }

        // Naming failures from this final lookup reach the caller.
        if (home == null) {
            // just use the default.
	    home = (IBulkPublisherHome) Factory.getEJBHome("edx/ejb/BulkPublisherEJB", IBulkPublisherHome.class);
        }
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

/*
 * Finds the home of a merger bean chosen by document type and creates a remote merger from it,
 * trying up to three JNDI names in turn. Every name ends in docType plus "Merger". The first try
 * is the component's java:comp/env entry, the second is a name read from a system property, and
 * the last is a fixed edx/ejb name. Failures in the first two are swallowed and only printed when
 * debugging, while a failure in the last reaches the caller. narrow and remove pass straight
 * through to Factory.
 */
package com.dralavik.services.merger;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Factory for Merger EJB remote references
 */
public final class IMergerFactory
{

    /**
     * Read once at class load; Boolean.getBoolean is true only when the system property equals
     * "true", ignoring case.
     */
    static boolean DEBUG = Boolean.getBoolean("com.dralavik.services.merger.debug");

    private IMergerFactory() {
    }

    public static IMerger createByViewType(String docType, String docId)
        throws java.rmi.RemoteException, CreateException, NamingException
    {
        IMergerHome home = null;
        // Catching Exception also catches runtime errors, so any failure leaves home null and
        // moves on to the next lookup.
        try {
	    home = (IMergerHome) Factory.getEJBHome("java:comp/env/ejb/" + docType + "Merger", IMergerHome.class);
        } catch (Exception rex) {
            if ( DEBUG ) {
                System.out.println("IMergerFactory, couldn't find java:comp/env/ejb/" + docType 
                    + "Merger. Will keep looking");    
                rex.printStackTrace();
            }
        }

        if (home == null) {
            // For docType "Invoice" this reads the system property "InvoiceMerger.name"; when the
            // property is unset, this step is skipped.
            String jndiName = System.getProperty(docType+"Merger.name");
            if (jndiName != null) {
                try {
	            home = (IMergerHome) Factory.getEJBHome(jndiName, IMergerHome.class);
                } catch (Exception rex) {
                    if ( DEBUG ) {
                        System.out.println("IMergerFactory, couldn't find "+jndiName+", will keep looking");
                        rex.printStackTrace();
                    }
                }
            }
        }
        if (home == null) {
            if ( DEBUG ) System.out.println("Using default look up edx/ejb/" + docType + "Merger");
	    // Last resort with no catch, so a lookup exception here propagates to the caller.
	    home = (IMergerHome) Factory.getEJBHome(("edx/ejb/" + docType + "Merger"), IMergerHome.class);
        }
        // The same docType used to pick the bean is passed on to the home's create together with
        // docId.
        return home.create(docType, docId);
    }

    public static IMerger narrow(EJBObject remoteRef) throws RemoteException
    {
    	return (IMerger) Factory.narrow(remoteRef, IMerger.class);
    }

    public static void remove(Handle handle) throws RemoteException, RemoveException
    {
        Factory.remove(handle);
    }
}

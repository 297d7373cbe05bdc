package com.dralavik.services.reporting;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Static helpers to look up, create, narrow and remove ILogReader_x beans; not instantiable.
 */
public final class ILogReader_xFactory {

    //////////////////////////
    // PRIVATE DATA MEMBERS //
    //////////////////////////
    static Class homeClass;
    /**
     * Both classes are loaded by name on first use and then reused. The checks are not
     * synchronized, so two first calls may each load the class, which gives the same Class either
     * way.
     */
    static Class remoteClass;

    //////////////////////////
    // PRIVATE CONSTRUCTORS //
    //////////////////////////
    private ILogReader_xFactory() {}

    /**
     * Looks up the <b>ILogReader_xHome</b> under the default JNDI name
     * {@code java:comp/env/ejb/LogReader} and creates an ILogReader_x from it.
     */
    public static ILogReader_x create()
                         throws RemoteException,
                                CreateException,
                                NamingException {
        return create("java:comp/env/ejb/LogReader");
    }

    /**
     * Looks up the <b>ILogReader_xHome</b> under the given JNDI name and
     * creates an ILogReader_x from it.
     *
     * @param leaf the JNDI name of the home; if null or empty the default
     * {@code java:comp/env/ejb/LogReader} is used.
     */
    public static ILogReader_x create(String leaf)
                         throws RemoteException,
                                CreateException,
                                NamingException {
        // Null and empty both fall back to the default name, so create() and create("") behave the
        // same.
        if ( leaf == null || leaf.length() == 0 ) {
            leaf = "java:comp/env/ejb/LogReader";
        }

        // Create and remote exceptions are rethrown unchanged; NamingException from the lookup
        // passes through as declared.
        try
        {
            return ((ILogReader_xHome) Factory.getEJBHome( leaf,
                (null == homeClass) ?
                    (homeClass = classForName("com.dralavik.services.reporting.ILogReader_xHome")) :
                    homeClass ) ).create();
        }
        catch ( final CreateException ce )
        {
            // re-throw
            throw ce;
        }
        catch ( final RemoteException re )
        {
            // re-throw
            throw re;
        }
    }

    /**
     * Casts a generic EJBObject to ILogReader_x through Factory, resolving the remote interface
     * class on first use.
     */
    public static ILogReader_x narrow(EJBObject object)
                         throws RemoteException {
        return (ILogReader_x) Factory.narrow(
            object, 
            (remoteClass == null) ? (remoteClass = classForName("com.dralavik.services.reporting.ILogReader_x")) : remoteClass);
    }
 
    /**
     * Removes a remote ILogReader_x by its {@link javax.ejb.Handle}.
     *
     * @param  handle - the handle of the ILogReader_x to remove
     *
     * @throws RemoteException - if an error occurred during the remote invocation
     *
     * @throws RemoveException - if an error occurred during the removal
     */
   public static void remove(final Handle handle)
                throws RemoteException, RemoveException {
      Factory.remove(handle);
   }

    /////////////////////////
    // PRIVATE METHODS     //
    /////////////////////////
    static
    Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException ex) {
            // A missing interface class becomes an unchecked Error rather than one of the declared
            // exceptions.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

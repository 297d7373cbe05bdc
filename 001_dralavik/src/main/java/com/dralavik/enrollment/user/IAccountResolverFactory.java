/*
 * Obtains remote IAccountResolver references through Factory.getEJBHome and the resolved home's
 * create method. The home and remote classes are loaded by name on first use and cached in static
 * fields. Unlike IAccountFactory, it passes the caller's environment straight through, without
 * cloning it or adding a name entry, so a null environment reaches home.create as null.
 */
package com.dralavik.enrollment.user;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IAccountResolverFactory {
    static Class iAccountResolverHomeClass;
    static Class iAccountResolverClass;

    private IAccountResolverFactory() {
    }

    public static IAccountResolver create(Hashtable environment)
            throws RemoteException,
            CreateException,
            NamingException {
        return create("java:comp/env/ejb/AccountResolver", environment);
    }

    public static IAccountResolver create(String jndiName, Hashtable environment)
            throws RemoteException,
            CreateException,
            NamingException {
        // A null or empty name falls back to the default, making create(null, env) equivalent to
        // create(env).
        if (jndiName == null || jndiName.length() == 0) {
            jndiName = "java:comp/env/ejb/AccountResolver";
        }

        try {
            IAccountResolverHome home =
                (IAccountResolverHome) Factory.getEJBHome(jndiName,
                    iAccountResolverHomeClass == null ? (iAccountResolverHomeClass = classNamed("com.dralavik.enrollment.user.IAccountResolverHome")) : iAccountResolverHomeClass);

            return home.create(environment);
        } catch (CreateException ex) {
            // Only CreateException is printed before being rethrown; RemoteException and
            // NamingException propagate unchanged.
            ex.printStackTrace();

            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        }
    }

    public static IAccountResolver narrow(EJBObject ejbObject)
        throws RemoteException {
        return (IAccountResolver) Factory.narrow(ejbObject, iAccountResolverClass == null ? (iAccountResolverClass = classNamed("com.dralavik.enrollment.user.IAccountResolver")) : iAccountResolverClass);
    }

    public static void remove(Handle handle)
            throws RemoteException,
            RemoveException {
        Factory.remove(handle);
    }

    static Class classNamed(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // A class that cannot be found surfaces as NoClassDefFoundError, an unchecked Error
            // outside the declared throws.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

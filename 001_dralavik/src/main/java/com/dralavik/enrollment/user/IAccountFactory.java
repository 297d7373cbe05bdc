/*
 * Creates remote IAccount references by looking up an EJB home through Factory.getEJBHome and
 * calling its create method with a copied environment. The home and remote interface classes are
 * resolved by name on first use and cached in static fields, which create and narrow then reuse.
 * The caller's environment is cloned, not modified. The copy gains an Account.name entry holding
 * the lookup name unless one is already present.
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

public final class IAccountFactory {
    /**
     * Both caches are null until create or narrow first fills them through classNamed.
     */
    static Class iAccountHomeClass;
    static Class iAccountClass;

    private IAccountFactory() {
    }

    public static IAccount create(Hashtable environment)
            throws RemoteException,
            CreateException,
            NamingException {
        return create("java:comp/env/ejb/Account", environment);
    }

    public static IAccount create(String jndiName, Hashtable environment)
            throws RemoteException,
            CreateException,
            NamingException {
        // A null or empty name falls back to the default, so create(null, env) behaves like
        // create(env).
        if (jndiName == null || jndiName.length() == 0) {
            jndiName = "java:comp/env/ejb/Account";
        }

        try {
            Hashtable newEnv = null;

            if (environment == null) {
                newEnv = new Hashtable();
            } else {
                newEnv = (Hashtable) environment.clone();
            }

            // A caller-supplied Account.name wins: env {Account.name=x} keeps x even when the
            // lookup name differs.
            if (!newEnv.containsKey("Account.name")) {
                newEnv.put("Account.name", jndiName);
            }

            IAccountHome home =
                (IAccountHome) Factory.getEJBHome(jndiName,
                    iAccountHomeClass == null ? (iAccountHomeClass = classNamed("com.dralavik.enrollment.user.IAccountHome")) : iAccountHomeClass);

            return home.create(newEnv);
        } catch (CreateException ex) {
            // Only CreateException prints a stack trace before being rethrown. RemoteException is
            // rethrown unchanged, and NamingException from the lookup is not caught here.
            ex.printStackTrace();

            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        }
    }

    public static IAccount narrow(EJBObject ejbObject)
        throws RemoteException {
        return (IAccount) Factory.narrow(ejbObject, iAccountClass == null ? (iAccountClass = classNamed("com.dralavik.enrollment.user.IAccount")) : iAccountClass);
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
            // A missing class becomes an unchecked Error rather than one of the declared
            // exceptions.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

/*
 * Static helper that hands out ITask remote references. create looks up ITaskHome through
 * Factory.getEJBHome, by default at java:comp/env/ejb/Task, and calls the home's create. narrow
 * and remove pass an EJB object or handle on to Factory. The home and remote Class objects are
 * loaded by name on first use and then cached.
 */
package com.dralavik.pwc.tasks;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class ITaskFactory
{
    /**
     * Null until first use; create and narrow fill it by name and reuse it afterward.
     */
    static Class	iTaskHomeClass;
    static Class	iTaskClass;

    private ITaskFactory()
    {
        super();
    }

    public static ITask create() throws RemoteException, CreateException, NamingException
    {
        return create("java:comp/env/ejb/Task");
    }

    public static ITask create(String jndiName)
        throws RemoteException, CreateException, NamingException
    {
        Object	homeObj = Factory.getEJBHome(jndiName, iTaskHomeClass == null ? (iTaskHomeClass = loadClass("com.dralavik.pwc.tasks.ITaskHome")) : iTaskHomeClass);

        try {
            return ((ITaskHome)homeObj).create();
        }
        catch(CreateException ce) {
            throw ce;
        }
        catch(RemoteException re) {
            throw re;
        }
    }

    public static ITask narrow(EJBObject object) throws RemoteException
    {
        return (ITask)Factory.narrow(object, iTaskClass == null ? (iTaskClass = loadClass("com.dralavik.pwc.tasks.ITask")) : iTaskClass);
    }

    public static void remove(Handle handle) throws RemoteException, RemoveException
    {
        Factory.remove(handle);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so create and
     * narrow need not declare it.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

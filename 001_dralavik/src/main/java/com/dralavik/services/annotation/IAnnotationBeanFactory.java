/*
 * Static helper that hands out IAnnotationBean remote references. The no-argument create tries up
 * to three JNDI names in turn and keeps the first home it finds: the component-local name, then
 * the name in the system property Annotation.name, then a global default. create(String) uses a
 * single name, while narrow and remove delegate to Factory. The home and remote Class objects are
 * loaded by name on first use and cached in static fields.
 */
package com.dralavik.services.annotation;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class IAnnotationBeanFactory
{
    static Class	iAnnotationBeanHomeClass;
    static Class	iAnnotationBeanClass;

    private IAnnotationBeanFactory()
    {
        super();
    }

    public static IAnnotationBean create() throws RemoteException, CreateException, NamingException
    {
        // Checked after each lookup; a later lookup runs only while this is still null.
        IAnnotationBeanHome 	homeObj = null;

        try {
            homeObj = (IAnnotationBeanHome)Factory.getEJBHome("java:comp/env/ejb/Annotation",
                iAnnotationBeanHomeClass == null ? (iAnnotationBeanHomeClass = loadClass("com.dralavik.services.annotation.IAnnotationBeanHome")) : iAnnotationBeanHomeClass);
        }
        catch(NamingException ne) {
            // fall back to the next lookup
        }

        // Reached when the first lookup failed; if the property is unset, the code goes straight
        // to the global name.
        if(homeObj == null) {
            String	jndiName = System.getProperty("Annotation.name");

            if(jndiName != null) {
                try {
                    homeObj = (IAnnotationBeanHome)Factory.getEJBHome(jndiName,
                        iAnnotationBeanHomeClass == null ? (iAnnotationBeanHomeClass = loadClass("com.dralavik.services.annotation.IAnnotationBeanHome")) : iAnnotationBeanHomeClass);
                }
                catch(NamingException ne) {
					// fall back to the default global name
                }
            }
        }

        // Last attempt: a NamingException here is not caught and reaches the caller.
        if(homeObj == null) {
            homeObj = (IAnnotationBeanHome)Factory.getEJBHome("edx/ejb/Annotation",
                iAnnotationBeanHomeClass == null ? (iAnnotationBeanHomeClass = loadClass("com.dralavik.services.annotation.IAnnotationBeanHome")) : iAnnotationBeanHomeClass);
        }

        return homeObj.create();
    }

    public static IAnnotationBean create(String jndiName)
        throws RemoteException, CreateException, NamingException
    {
		// A null or empty name falls back to the component-local default; for example, create("")
		// looks up java:comp/env/ejb/Annotation.
		if(jndiName == null || jndiName.length() == 0) {
			jndiName = "java:comp/env/ejb/Annotation";
		}
		
        Object	homeObj = Factory.getEJBHome(jndiName,
            iAnnotationBeanHomeClass == null ? (iAnnotationBeanHomeClass = loadClass("com.dralavik.services.annotation.IAnnotationBeanHome")) : iAnnotationBeanHomeClass);

        try {
            return ((IAnnotationBeanHome)homeObj).create();
        }
        catch(CreateException ce) {
            throw ce;
        }
        catch(RemoteException re) {
            throw re;
        }
    }

    public static IAnnotationBean narrow(EJBObject object)
        throws RemoteException
    {
        return (IAnnotationBean)Factory.narrow(object,
            iAnnotationBeanClass == null ? (iAnnotationBeanClass = loadClass("com.dralavik.services.annotation.IAnnotationBean")) : iAnnotationBeanClass);
    }

    public static void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        Factory.remove(handle);
    }

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so callers need not declare it.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

/*
 * Static factory returning IAppVolDocMgr remote references. create looks up IAppVolDocMgrHome
 * through com.dralavik.ejb.Factory, trying the component-environment name first, then the
 * AppVolDocMgr.name system property when set, then a fixed global name. The first two lookups
 * swallow NamingException so the next name is tried; a failure at the last lookup propagates.
 * narrow and create share class objects that are loaded lazily into static fields.
 */
package com.dralavik.services.application;

public final class IAppVolDocMgrFactory {

    private IAppVolDocMgrFactory() {}

    public static IAppVolDocMgr create()
        throws
        java.rmi.RemoteException,
        javax.ejb.CreateException,
        javax.naming.NamingException {
        IAppVolDocMgrHome home = null;
        try {
            // Lookup through the component environment
            home = (IAppVolDocMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"java:comp/env/ejb/AppVolDocMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppVolDocMgrHome") :
				homeClass);
        }
        catch (javax.naming.NamingException e) {}

        // Reached when the environment lookup threw NamingException or returned null.
        if (home == null) {
            String prop = System.getProperty("AppVolDocMgr.name");
            if (prop != null) {
	        try {
                  // Lookup under the name given by the AppVolDocMgr.name property
                    home = (IAppVolDocMgrHome)
                        com.dralavik.ejb.Factory.getEJBHome(
						prop,
						homeClass == null ?
						homeClass = loadClass("com.dralavik.services.application.IAppVolDocMgrHome") :
						homeClass);
	         }
  	         catch (javax.naming.NamingException e) {}
            }
        }

        if (home == null) {
            // Fall back to the default global name
            home = (IAppVolDocMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"edx/ejb/AppVolDocMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppVolDocMgrHome") :
				homeClass);
        }

        return home.create();
    }

    public static IAppVolDocMgr narrow(javax.ejb.EJBObject ejbObject)
        throws java.rmi.RemoteException {
        return (IAppVolDocMgr)
            com.dralavik.ejb.Factory.narrow(
			ejbObject,
			objectClass == null ?
			objectClass = loadClass("com.dralavik.services.application.IAppVolDocMgr") :
			objectClass);
    }

    /**
     * Hands the handle to Factory.remove; RemoveException and RemoteException reach the caller.
     */
    public static void remove(
		javax.ejb.Handle handle) 
		throws 
		java.rmi.RemoteException, 
		javax.ejb.RemoveException {
		com.dralavik.ejb.Factory.remove(handle);
    }
    
    static Class homeClass;
    static Class objectClass;
    
    /**
     * A missing interface class surfaces as NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cne) {
            throw new NoClassDefFoundError(
			cne.getMessage());
        }
    }
}

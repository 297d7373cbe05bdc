/*
 * Static factory for IAppMgr: create resolves an IAppMgrHome through com.dralavik.ejb.Factory and
 * calls its create. It tries three JNDI names in turn: the java:comp/env entry, the value of the
 * AppMgr.name system property if present, and a fixed global name. Each later name is tried only
 * when the previous lookup threw NamingException or gave null, and only the last lookup lets
 * NamingException escape. The loaded home and remote interface classes are kept in static fields
 * after first use.
 */
package com.dralavik.services.application;

public final class IAppMgrFactory {

    private IAppMgrFactory() {}

    public static IAppMgr create()
        throws
        java.rmi.RemoteException,
        javax.ejb.CreateException,
        javax.naming.NamingException {
        IAppMgrHome home = null;
        try {
            // Lookup through the component environment
            home = (IAppMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"java:comp/env/ejb/AppMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppMgrHome") :
				homeClass);
        }
        catch (javax.naming.NamingException e) {}

        if (home == null) {
            String prop = System.getProperty("AppMgr.name");
            if (prop != null) {
	        try {
                  // Lookup under the name given by the AppMgr.name property
                    home = (IAppMgrHome)
                        com.dralavik.ejb.Factory.getEJBHome(
						prop,
						homeClass == null ?
						homeClass = loadClass("com.dralavik.services.application.IAppMgrHome") :
						homeClass);
	         }
  	         catch (javax.naming.NamingException e) {}
            }
        }

        if (home == null) {
            // Fall back to the default global name
            home = (IAppMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"edx/ejb/AppMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppMgrHome") :
				homeClass);
        }

        return home.create();
    }

    /**
     * Passes the generic EJBObject and the IAppMgr class to Factory.narrow and casts the result.
     */
    public static IAppMgr narrow(javax.ejb.EJBObject ejbObject)
        throws java.rmi.RemoteException {
        return (IAppMgr)
            com.dralavik.ejb.Factory.narrow(
			ejbObject,
			objectClass == null ?
			objectClass = loadClass("com.dralavik.services.application.IAppMgr") :
			objectClass);
    }

    public static void remove(
		javax.ejb.Handle handle) 
		throws 
		java.rmi.RemoteException, 
		javax.ejb.RemoveException {
		com.dralavik.ejb.Factory.remove(handle);
    }
    
    /**
     * These stay null until create or narrow assigns them inside its ternary expression.
     */
    static Class homeClass;
    static Class objectClass;
    
    /**
     * Keeps callers free of a checked exception for the class lookup by throwing
     * NoClassDefFoundError instead.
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

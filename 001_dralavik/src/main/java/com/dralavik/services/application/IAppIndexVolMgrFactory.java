/*
 * Creates remote IAppIndexVolMgr instances and narrows EJB references to that type through
 * com.dralavik.ejb.Factory. create first tries the component-environment name, then the
 * AppIndexVolMgr.name system property when it is set, then a fixed global name. A NamingException
 * or null at either of the first two steps falls through to the next, while a NamingException from
 * the last step reaches the caller. Home and remote interface classes are loaded on first need and
 * cached in static fields.
 */
package com.dralavik.services.application;

public final class IAppIndexVolMgrFactory {

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private IAppIndexVolMgrFactory() {}

    public static IAppIndexVolMgr create()
        throws
        java.rmi.RemoteException,
        javax.ejb.CreateException,
        javax.naming.NamingException {
        IAppIndexVolMgrHome home = null;
        try {
            // Lookup through the component environment
            home = (IAppIndexVolMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"java:comp/env/ejb/AppIndexVolMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppIndexVolMgrHome") :
				homeClass);
        }
        catch (javax.naming.NamingException e) {}

        if (home == null) {
            String prop = System.getProperty("AppIndexVolMgr.name");
            if (prop != null) {
	        try {
                  // Lookup under the name given by the AppIndexVolMgr.name property
                    home = (IAppIndexVolMgrHome)
                        com.dralavik.ejb.Factory.getEJBHome(
						prop,
						homeClass == null ?
						homeClass = loadClass("com.dralavik.services.application.IAppIndexVolMgrHome") :
						homeClass);
	         }
  	         catch (javax.naming.NamingException e) {}
            }
        }

        if (home == null) {
            // Fall back to the default global name
            home = (IAppIndexVolMgrHome)
                com.dralavik.ejb.Factory.getEJBHome(
				"edx/ejb/AppIndexVolMgr",
				homeClass == null ?
				homeClass = loadClass("com.dralavik.services.application.IAppIndexVolMgrHome") :
				homeClass);
        }

        return home.create();
    }

    /**
     * Narrows a generic EJBObject to IAppIndexVolMgr, loading the interface class on the first
     * call.
     */
    public static IAppIndexVolMgr narrow(javax.ejb.EJBObject ejbObject)
        throws java.rmi.RemoteException {
        return (IAppIndexVolMgr)
            com.dralavik.ejb.Factory.narrow(
			ejbObject,
			objectClass == null ?
			objectClass = loadClass("com.dralavik.services.application.IAppIndexVolMgr") :
			objectClass);
    }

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
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so callers need not
     * declare it.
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

/*
 * Obtains file server session beans by resolving their home interface through a chain of JNDI
 * names, then calling create with the caller's protocol. Names are tried in order: the given name
 * (or the component-environment default when blank), then a name from a system property, then a
 * fixed global name.
 */
package com.dralavik.services.fileserver;

import com.dralavik.ejb.Factory;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * This is a EJB factory class for IFileServer.
 * It is used to create a new EJB,
 * to remove it, and to narrow it.
 */
public final class IFileServerFactory
{
private IFileServerFactory() {}

/**
 * Delegates with the default component-environment name, so lookup starts from the same place as
 * when a blank name is passed.
 */
public static IFileServer create(String fileServerProtocol) throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
    return create("java:comp/env/ejb/FileServer", fileServerProtocol);
}

public static IFileServer create(String jndiName, String fileServerProtocol) throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
    if(jndiName == null || jndiName.length() == 0)
        jndiName = "java:comp/env/ejb/FileServer" ;

    IFileServerHome fileHome = null;
    try
    {
        fileHome = (IFileServerHome)Factory.getEJBHome(jndiName,
                                        com.dralavik.services.fileserver.IFileServerHome.class);
    }
    catch(javax.naming.NamingException jne)
    {
        // If jne continue by looking for jndiurl in system properties
        fileHome = null;
    }

    if(fileHome == null)
    {
        // Only reached when the first lookup failed; the FileServer.name property can redirect to
        // another JNDI name, and when it is unset this step is skipped.
        String jndiUrl = System.getProperty("FileServer" + ".name");
        if(jndiUrl != null)
        {
            try
            {
                fileHome = (IFileServerHome)Factory.getEJBHome(jndiUrl,
                                        com.dralavik.services.fileserver.IFileServerHome.class);
            }
            catch(javax.naming.NamingException jne)
            {
                 fileHome = null;
            }
        }
    }

    if(fileHome == null)
    {
        // Last fallback; a NamingException thrown here is not caught and goes to the caller.
        fileHome = (IFileServerHome)Factory.getEJBHome("edx/ejb/FileServer",
                                        com.dralavik.services.fileserver.IFileServerHome.class);
    }

    return fileHome.create(fileServerProtocol);
}

public static IFileServer narrow(EJBObject ref) throws java.rmi.RemoteException
{
    return (IFileServer) Factory.narrow(ref, com.dralavik.services.fileserver.IFileServer.class);
}

public static void remove(Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException
{
    Factory.remove(handle);
}

}

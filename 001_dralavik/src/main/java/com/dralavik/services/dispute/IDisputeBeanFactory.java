package com.dralavik.services.dispute;

import com.dralavik.ejb.Factory;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * This is a EJB factory class for IDisputeBean.
 * It is used to create a new EJB,
 * to remove it, and to narrow it.
 */
public final class IDisputeBeanFactory
{
/**
 * Private constructor; this class only has static methods.
 */
private IDisputeBeanFactory() {}

/**
 * This method is used to create an
 * instance of com.dralavik.services.dispute.IDisputeBean
 * interface.
 * @return com.dralavik.services.dispute.IDisputeBean,
 *         the new instance of com.dralavik.services.dispute.IDisputeBean.
 * @throws java.rmi.RemoteException
 *         if a communication error with the remote object happens.
 * @throws javax.ejb.CreateException if the EJB container failed to create the EJB.
 * @throws javax.naming.NamingException if the EJB home cannot be looked up.
 * @see IDisputeBeanHome
 */
public static IDisputeBean create() throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
    IDisputeBeanHome disputeBeanHome = null;
    try
    {
         // Only NamingException is caught here. Any other exception escapes at once and skips the
         // property and edx/ejb fallbacks.
         disputeBeanHome = (IDisputeBeanHome)Factory.getEJBHome("java:comp/env/ejb/Dispute",
                                        com.dralavik.services.dispute.IDisputeBeanHome.class);
    }
    catch(javax.naming.NamingException jne)
    {
        // If jne continue by looking for jndiurl in system properties
        disputeBeanHome = null;
    }

    if(disputeBeanHome == null)
    {
        // The fixed property "Dispute.name" may hold an alternate JNDI URL. It is read only when
        // the first lookup gave no home.
        String jndiUrl = System.getProperty("Dispute" + ".name");
        if(jndiUrl != null)
        {
            try
            {
                disputeBeanHome = (IDisputeBeanHome)Factory.getEJBHome(jndiUrl,
                                        com.dralavik.services.dispute.IDisputeBeanHome.class);
            }
            catch(javax.naming.NamingException jne)
            {
                 disputeBeanHome = null;
            }
        }
    }

    // This is the last resort. A NamingException here is not caught and reaches the caller.
    if(disputeBeanHome == null)
    {
        disputeBeanHome = (IDisputeBeanHome)Factory.getEJBHome("edx/ejb/Dispute",
                                com.dralavik.services.dispute.IDisputeBeanHome.class);
    }

	// Each call creates a new session bean reference. Callers own it and release it through
	// remove.
	return disputeBeanHome.create();
}
/**
 * This method is used to create an
 * instance of com.dralavik.services.dispute.IDisputeBean
 * interface.
 * @return com.dralavik.services.dispute.IDisputeBean,
 *         the new instance of com.dralavik.services.dispute.IDisputeBean.
 * @param jndiName java.lang.String,
 *        the JNDI URL of the EJBHome object where the returned object
 *        belongs to.
 * @throws java.rmi.RemoteException
 *         if a communication error with the remote object happens.
 * @throws javax.ejb.CreateException if the EJB container failed to create the EJB.
 * @throws javax.naming.NamingException if the EJB home cannot be looked up.
 * @see IDisputeBeanHome
 */
public static IDisputeBean create(String jndiName) throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
    // A null or empty name falls back to the default env name. This overload has no
    // system-property or edx/ejb fallback, so a failed lookup is not retried.
    if(jndiName == null || jndiName.length() == 0)
        jndiName = "java:comp/env/ejb/Dispute" ;

	IDisputeBeanHome disputeBeanHome = (IDisputeBeanHome)Factory.getEJBHome(
                    jndiName, com.dralavik.services.dispute.IDisputeBeanHome.class);
	return disputeBeanHome.create();
}

/**
 * Used to translate <code>ref</code> into
 * instance of com.dralavik.services.dispute.IDisputeBean (downcast the generic Object)
 * @return com.dralavik.services.dispute.IDisputeBean,
 *         if <code>ref</code> is of type com.dralavik.services.dispute.IDisputeBean.
 * @param ref the EJB object
 */
public static IDisputeBean narrow(EJBObject ref) throws java.rmi.RemoteException
{
    return (IDisputeBean) Factory.narrow(ref, com.dralavik.services.dispute.IDisputeBean.class);
}

/**
 * Use this method to remove the session bean.
 * @param handle the handle to the specified session bean.
 * @throws java.rmi.RemoteException if a communication error with the remote object happens.
 * @throws javax.ejb.RemoveException if the bean cannot be removed.
 */
public static void remove(Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException
{
    Factory.remove(handle);
}

}

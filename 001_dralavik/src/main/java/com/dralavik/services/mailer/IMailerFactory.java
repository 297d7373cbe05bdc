package com.dralavik.services.mailer;

import com.dralavik.ejb.Factory;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * This is a EJB factory class for IMailer.
 * It is used to create a new EJB,
 * to remove it, and to narrow it.
 */
public final class IMailerFactory
{
private IMailerFactory() {}

public static IMailer create() throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
    // Delegates with the default env name.
    return create("java:comp/env/ejb/Mailer");
}

public static IMailer create(String jndiName) throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException
{
	// A null or empty name falls back to the default. There is no system-property or edx/ejb
	// fallback, so a failed lookup is not retried.
	if( jndiName == null || jndiName.length() == 0 )
        jndiName = "java:comp/env/ejb/Mailer";

	IMailerHome mailerHome = (IMailerHome)Factory.getEJBHome(
                    jndiName, com.dralavik.services.mailer.IMailerHome.class);

	// Each call yields a new remote mailer reference.
	return mailerHome.create();
}

public static IMailer narrow(EJBObject ref) throws java.rmi.RemoteException
{
	return (IMailer) Factory.narrow(ref, com.dralavik.services.mailer.IMailer.class);
}

public static void remove( Handle handle ) throws java.rmi.RemoteException, javax.ejb.RemoveException
{
	Factory.remove(handle);
}

}

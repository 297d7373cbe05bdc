package com.dralavik.services.application.validator;

import com.dralavik.ejb.Factory;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * This is a EJB factory class for IContentValidator .
 * It is used to create a new EJB,
 * to remove it, and to narrow it.
 */
public final class IContentValidatorFactory
{
/**
 * Private constructor; this class only has static methods.
 */
private IContentValidatorFactory() {}

/**
 * This method is used to create an
 * instance of com.dralavik.services.application.validator.IContentValidator
 * interface.
 * @return com.dralavik.services.application.validator.IContentValidator,
 *         the new instance of com.dralavik.services.application.validator.IContentValidator,
 *         null if the content type is empty or no home is found.
 * @param contType String,
 * 		the type of content validator
 * @throws java.rmi.RemoteException
 *         if a communication error with the remote object happens.
 * @throws javax.ejb.CreateException if the EJB container failed to create the EJB.
 * @throws javax.naming.NamingException if the EJB home cannot be looked up.
 * @see IContentValidatorHome
 */
public static IContentValidator createByContentType(String contType )
	throws java.rmi.RemoteException, javax.ejb.CreateException, javax.naming.NamingException 
{
	// A null or empty type returns null instead of throwing, so callers must check the result.
	if( contType == null || contType.length() == 0 )
		return null;

	IContentValidatorHome contentValidatorHome = null;
	try
	{
		// The first lookup uses the component's env context, e.g. type "T" gives
		// java:comp/env/ejb/TContentValidator. Any exception is swallowed, not only
		// NamingException, so the fallbacks below still run.
		contentValidatorHome = (IContentValidatorHome)Factory.getEJBHome(
									"java:comp/env/ejb/" + contType + "ContentValidator", com.dralavik.services.application.validator.IContentValidatorHome.class );
	}
	catch( Exception e )
	{
	}

	if( contentValidatorHome == null )
	{
		// The system property "<type>ContentValidator.name" may name another JNDI location.
		// Failures there are also swallowed.
		String jndiUrl = System.getProperty( contType + "ContentValidator" + ".name" );
		if( jndiUrl != null )
		{
			try
			{
				contentValidatorHome = (IContentValidatorHome)Factory.getEJBHome(
											jndiUrl, com.dralavik.services.application.validator.IContentValidatorHome.class);
			}
			catch( Exception e )
			{
			}
		}
		
		if( contentValidatorHome == null )
		{
			// This is the last resort. Unlike the two earlier lookups, its exceptions reach the
			// caller.
			contentValidatorHome = (IContentValidatorHome)Factory.getEJBHome(
										"edx/ejb/" + contType + "ContentValidator", com.dralavik.services.application.validator.IContentValidatorHome.class );
		}
	}

	// This branch is reached only if a lookup returned null without throwing.
	if( contentValidatorHome != null )
		return contentValidatorHome.create();
	else
		return null;

}

/**
 * Used to translate <code>ref</code> into
 * instance of com.dralavik.services.application.validator.IContentValidator (downcast the generic Object)
 */
public static IContentValidator narrow(EJBObject ref) throws java.rmi.RemoteException
{
	return (IContentValidator) Factory.narrow(
                ref, com.dralavik.services.application.validator.IContentValidator.class);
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

package com.dralavik.tasks.mns;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * IMailAuditorFactory Factory class
 */
public final class IMailAuditorFactory
{
  /**
   * create method
   * @param emailID String
   * @param filename String
   * @throws CreateException
   * @throws RemoteException
   * @throws NamingException
   */
  public static IMailAuditor create( String emailID, String filename )
    throws RemoteException, CreateException, NamingException
  {
    // Default name in the component's own environment; components that do not map ejb/MailAuditor
    // must pass a JNDI name to the overload below.
    return create( "java:comp/env/ejb/MailAuditor", emailID, filename );
  }
  /**
   * create method
   * @param jndiName String
   * @param emailID String
   * @param filename String
   * @throws CreateException
   * @throws RemoteException
   * @throws NamingException
   */
  public static IMailAuditor create( String jndiName, String emailID, 
    String filename )
    throws RemoteException, CreateException, NamingException
  {
    try
    {
      // The home class is loaded by name on first use and kept in mailAuditorHomeClass, so later
      // calls skip the lookup.
      return ((IMailAuditorHome)Factory.getEJBHome( jndiName, 
        mailAuditorHomeClass == null ? ( mailAuditorHomeClass = loadClass( 
        "com.dralavik.tasks.mns.IMailAuditorHome" ) ) : mailAuditorHomeClass ))
        .create( emailID, filename );
    } catch( CreateException e ) {
      throw e;
    } catch( RemoteException e ) {
      throw e;
    }
  }
  /**
   * narrow method
   * @param  ref EJBObject
   * @throws RemoteException
   */
  public static IMailAuditor narrow( EJBObject ref )
    throws RemoteException
  {
    return (IMailAuditor)Factory.narrow( ref,
      mailAuditorClass == null ? 
      (mailAuditorClass = loadClass( 
      "com.dralavik.tasks.mns.IMailAuditor" )) : mailAuditorClass );
  }
  /**
   * remove method
   * @param  handle Handle
   * @throws RemoteException
   * @throws RemoveException
   */
  public static void remove( Handle handle )
    throws RemoteException, RemoveException
  {
    Factory.remove( handle );
  }
  
  // Helper method ...
  static Class loadClass( String name )
  {
    try
    {
      return Class.forName( name );
    } catch( ClassNotFoundException e ) {
      // A missing class is rethrown as an unchecked Error, so callers see no checked exception for
      // it.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  // Cached class instances ...
  static Class mailAuditorHomeClass;
  static Class mailAuditorClass;
}

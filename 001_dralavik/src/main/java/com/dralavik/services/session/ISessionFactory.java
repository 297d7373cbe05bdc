/*
 * Static helpers for getting remote session beans. Every create overload ends in create(String,
 * long), which looks up the home through Factory.getEJBHome and calls its create(timeout). The
 * home and component Class objects are resolved by name on first use. They are then cached in
 * package-level static fields that create and narrow share.
 */
package com.dralavik.services.session;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class ISessionFactory {

  /**
   * Used when the given JNDI name is null or empty.
   */
  private static final String DFLT_NAME = "java:comp/env/ejb/Session";
  static Class sessionHomeClass;
  static Class sessionClass;

  private ISessionFactory() {}

  public static ISession create() throws RemoteException,
      CreateException, NamingException {
    return create(DFLT_NAME, 0L);
  }

  public static ISession create(String jndiName)
      throws RemoteException, CreateException, NamingException {
    return create(jndiName, 0L);
  }

  public static ISession create(long timeout) throws RemoteException,
      CreateException, NamingException {
    return create(DFLT_NAME, timeout);
  }

  public static ISession create(String jndiName, long timeout)
      throws RemoteException, CreateException, NamingException {

    // A null or empty name falls back to the default, so create("", 0L) does the same as create().
    if (jndiName == null || jndiName.length() == 0) {
      jndiName = DFLT_NAME;
    }

    // get the session home.
    Object obj = Factory.getEJBHome(jndiName, (sessionHomeClass == null) ? (sessionHomeClass =
        classForName("com.dralavik.services.session.ISessionHome")) : sessionHomeClass);

    // create and return the session.
    try {
      return ((ISessionHome) obj).create(timeout);

    } catch (CreateException ce) {
      throw ce;

    } catch (RemoteException re) {
      throw re;
    }
  }

  public static ISession narrow(EJBObject theObject) throws
      RemoteException {
    return (ISession) Factory.narrow(theObject, (sessionClass == null) ? (sessionClass = classForName(
        "com.dralavik.services.session.ISession")) : sessionClass);

  }

  public static void remove(Handle theHandle) throws RemoteException,
      RemoveException {
    Factory.remove(theHandle);
  }

  /**
   * Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError, so callers
   * need not declare it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

/*
 * Static helpers for ILedger remote objects; the private constructor blocks instances. create
 * looks up ILedgerHome through Factory under the component environment name. If that lookup throws
 * NamingException or returns null, it retries with the global name, then creates a bean for the
 * given name. narrow and remove just pass through to Factory.
 */
package com.dralavik.accountdomain;

import com.dralavik.ejb.Factory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public final class ILedgerFactory {
  private ILedgerFactory() {}

  public static ILedger create(String name) throws RemoteException, CreateException, NamingException {
    ILedgerHome home = null;

    try {
      home = (ILedgerHome) Factory.getEJBHome("java:comp/env/ejb/Ledger", ILedgerHome.class);
    }
    catch ( javax.naming.NamingException e ) {
      // The exception is swallowed so the fallback still runs; a NamingException from the second
      // lookup reaches the caller.
      home = null;
    }

    // Fall back to the global name when the environment entry is not available.

    if ( home == null )
      home = (ILedgerHome) Factory.getEJBHome("edx/ejb/Ledger", ILedgerHome.class);

    return home.create(name);
  }

  public static ILedger narrow(EJBObject ejbObject) throws RemoteException {
    return (ILedger) Factory.narrow(ejbObject, ILedger.class);
  }

  public static void remove(Handle handle) throws RemoteException, RemoveException {
    Factory.remove(handle);
  }
}

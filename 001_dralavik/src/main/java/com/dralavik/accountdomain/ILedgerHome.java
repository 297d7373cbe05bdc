/*
 * EJB home interface whose create call returns an ILedger remote object for a name.
 */
package com.dralavik.accountdomain;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ILedgerHome extends EJBHome {
  public ILedger create(String name) throws RemoteException, CreateException;
}

/*
 * EJB home interface whose single create method returns a remote ISession for a given timeout.
 */
package com.dralavik.services.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ISessionHome extends EJBHome
{

  public ISession create (long timeout) throws RemoteException, CreateException;

}

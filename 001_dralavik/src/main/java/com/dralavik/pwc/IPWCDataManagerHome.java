/*
 * Remote home whose no-argument create returns an IPWCDataManager bean reference.
 */
package com.dralavik.pwc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IPWCDataManagerHome extends EJBHome {

	public IPWCDataManager create() throws RemoteException, CreateException;
}

/*
 * Remote home whose no-argument create returns an IPWCConfig bean reference.
 */
package com.dralavik.pwc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IPWCConfigHome extends EJBHome {

	public IPWCConfig create()
		throws RemoteException, CreateException;
}

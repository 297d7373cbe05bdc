/*
 * Remote home whose no-argument create returns an IStmntQueueMgr bean reference.
 */
package com.dralavik.pwc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IStmntQueueMgrHome extends EJBHome {

	public IStmntQueueMgr create()
		throws RemoteException, CreateException;
}

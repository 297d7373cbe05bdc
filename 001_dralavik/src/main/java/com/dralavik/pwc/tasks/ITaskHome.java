/*
 * Remote home interface whose create returns a new ITask reference.
 */
package com.dralavik.pwc.tasks;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ITaskHome extends EJBHome {

	public ITask create() throws RemoteException, CreateException;
}

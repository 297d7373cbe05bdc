/*
 * Remote home whose create returns an IJob for a job name and group.
 */
package com.dralavik.pwc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IJobHome extends EJBHome {

	public IJob create(String jobName, String jobGroup)
		throws RemoteException, CreateException;
}

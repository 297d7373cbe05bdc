/*
 * Remote EJB interface of the task bean. A caller can read or replace a task's parameter array by
 * job name, task name and integer state value, check whether that configuration is valid, and run
 * a task by job id and sequence to get a String back.
 */
package com.dralavik.pwc.tasks;

import com.dralavik.pwc.InvalidInputDataException;
import com.dralavik.pwc.common.ParamObject;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ITask extends EJBObject {

	public ParamObject[] getTaskParams(java.lang.String jobName, java.lang.String taskName, int stateValue) throws RemoteException, InvalidInputDataException, com.dralavik.pwc.tasks.NoTaskDataFoundException;
	public void setTaskParams(java.lang.String jobName, java.lang.String taskName, int stateValue, ParamObject[] pObj) throws RemoteException, InvalidInputDataException, InvalidTaskConfigException;
	public boolean isTaskConfigValid(java.lang.String jobName, java.lang.String taskName, int stateValue) throws RemoteException, InvalidInputDataException;
	public java.lang.String processTask(long jobId, int sequence) throws RemoteException, com.dralavik.pwc.tasks.TaskProcessFailureException, com.dralavik.pwc.tasks.NoOpException;
}

/*
 * Declares the remote interface for internal bookkeeping of job instances: creating, starting,
 * updating and ending instance records, finding runnable, scheduled, pending or last-run
 * instances, and reading job, schedule and task definitions. Unlike IPWCConfig, most methods here
 * that take both keys pass the job name before the group; getLastRunJobInstanceObject and
 * getPendingJobInstanceObject take the group first, and endJobInstanceObject and getJobObjects
 * take a group without a name.
 */
package com.dralavik.pwc;

import com.dralavik.pwc.common.JobObject;
import com.dralavik.pwc.common.JobStatusObject;
import com.dralavik.pwc.common.ScheduleObject;
import com.dralavik.pwc.common.TaskObject;
import com.dralavik.pwc.tasks.NoTaskDataFoundException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IPWCDataManager extends EJBObject {

/* infrastructure level services used by pwc components */

	public JobStatusObject[] getAllJobInstanceObjects(String aFilter) throws RemoteException, InvalidInputDataException;
	/**
	 * The only method here that declares RemoteException alone, so it reports neither missing data
	 * nor invalid input as a checked exception.
	 */
	public JobStatusObject[] getRunnableJobInstances() throws RemoteException;
	public JobStatusObject getLastRunJobInstanceObject(String aJobGroup, String aJobName, String aFilter) 
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public void startJobInstanceObject(long jobInstanceID, String aJobName, String aJobGroup) 
	    throws RemoteException, InvalidInputDataException;
	public void createJobInstanceObject(JobStatusObject aJobStatusObject) throws RemoteException, InvalidInputDataException;	
	/**
	 * Takes the instance id, job name, group, a run number and a status string together in one
	 * call.
	 */
	public void updateJobInstanceObject(long aJobinstanceId, String aJobName, String aJobGroup, int aJobRunNumber, String aStatus) 
	    throws RemoteException, InvalidInputDataException;
	public JobStatusObject getScheduledJobInstanceObject(String aJobName, String aJobGroup) 
	    throws RemoteException, NoJobDataFoundException, InvalidInputDataException;
	/**
	 * Overload that adds a schedule id to the job name and group.
	 */
	public JobStatusObject getScheduledJobInstanceObject(String aJobName, String aJobGroup, long aScheduleID) 
	    throws RemoteException, NoJobDataFoundException, InvalidInputDataException;
	public JobStatusObject[] getJobInstanceStatusHistory(String aJobName, String aJobGroup) 
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;

	public int getMaxConcurrency(String aJobName, String aJobGroup) 
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public JobStatusObject getPendingJobInstanceObject(String aJobGroup, String aJobName) 
	    throws RemoteException, NoJobDataFoundException, InvalidInputDataException;
	
	/**
	 * Takes an end time as a long alongside the final status string.
	 */
	public void endJobInstanceObject(long aJobinstanceId, String aJobGroup, long aEndTime, String aStatus) 
	    throws RemoteException, InvalidInputDataException;
	public JobObject getJobObject(String aJobName, String aJobGroup)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;	
	public JobObject[] getJobObjects(String aJobGroup)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;	
	public ScheduleObject getScheduleObject(long scheduleId)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;	
	public ScheduleObject[] getAllScheduleObjects(String aJobName, String aJobGroup)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;	
	public TaskObject getTaskObject(String aTaskName)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;	
}

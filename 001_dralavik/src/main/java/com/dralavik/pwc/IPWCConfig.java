/*
 * Declares the remote configuration and administration interface for the job-processing component:
 * task types, tasks with their I/O parameters, job types with their task I/O flow, jobs,
 * schedules, run requests and status queries. Jobs are keyed by a group and a name, passed group
 * first in every method here; tasks are keyed by name alone and schedules by a long id. Mutating
 * methods declare only InvalidInputDataException beyond RemoteException, while data lookups also
 * declare NoJobDataFoundException or NoTaskDataFoundException, depending on whether job or task
 * data is read. getJobHandle instead returns an IJob remote reference, whose methods read and set
 * the job's task parameters.
 */
package com.dralavik.pwc;

import com.dralavik.pwc.common.JobObject;
import com.dralavik.pwc.common.JobStatusObject;
import com.dralavik.pwc.common.JobSummaryObject;
import com.dralavik.pwc.common.JobTypeIOFlowObject;
import com.dralavik.pwc.common.JobTypeObject;
import com.dralavik.pwc.common.ScheduleDateTimeObject;
import com.dralavik.pwc.common.ScheduleObject;
import com.dralavik.pwc.common.ScheduleTypeObject;
import com.dralavik.pwc.common.TaskIOObject;
import com.dralavik.pwc.common.TaskObject;
import com.dralavik.pwc.common.TaskStatusObject;
import com.dralavik.pwc.common.TaskTypeObject;
import com.dralavik.pwc.tasks.NoTaskDataFoundException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.naming.NamingException;

public interface IPWCConfig extends EJBObject {

	//tasktype services that has includes its io definition
	public TaskTypeObject[] getAllTaskTypes()
		throws RemoteException, NoTaskDataFoundException;
	
	// task services that set the values of task paramters of a task
	public void createTask(TaskObject taskObject, TaskIOObject [] taskIOObjects) 
		throws RemoteException, InvalidInputDataException;
	/**
	 * Tasks are identified by name alone, unlike jobs, which also need a group.
	 */
	public void deleteTask(String aTaskName)
		throws RemoteException, InvalidInputDataException;
	public TaskObject [] getAllTasks()
		throws RemoteException, NoTaskDataFoundException;
	public TaskObject getTask(String aTaskName)
		throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	/**
	 * Reads the I/O parameter objects of one task, the same type createTask accepts alongside its
	 * TaskObject.
	 */
	public TaskIOObject[] getTaskIO(String aTaskName)
		throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;

	// jobType services, includes the io flow of tasks of a jobtype
	public void createJobType(JobTypeObject aJobTypeObject, JobTypeIOFlowObject[] aJobTypeIOFlowObjectArray)
		 throws RemoteException, InvalidInputDataException;
	public void deleteJobType(String aJobTypeName) 
		throws RemoteException, InvalidInputDataException;
	public JobTypeObject[] getAllJobTypes()
		 throws RemoteException, NoJobDataFoundException;
	public JobTypeObject getJobType(String aTypeName)
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	/**
	 * Returns the task I/O flow of a job type, the same type createJobType accepts alongside its
	 * JobTypeObject.
	 */
	public JobTypeIOFlowObject[] getJobTypeIOFlow(String aJobTypeName)
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;

	// jobAdmin methods
	public void createJob(JobObject aJobObject) throws RemoteException, InvalidInputDataException;
	public void deleteJob(String aJobGroup, String aJobName) throws RemoteException, InvalidInputDataException;
	public JobObject[] getAllJobs() throws RemoteException, NoJobDataFoundException;
	/**
	 * Takes only a group, so it can match several jobs, hence the array result.
	 */
	public JobObject[] getJobs(String aJobGroup) 
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public JobObject getJob(String aJobGroup, String aJobName)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	/**
	 * The declared NamingException and CreateException are the same checked exceptions
	 * IJobFactory.create throws when it looks up the job home and creates a job bean.
	 */
	public IJob getJobHandle(String aJobGroup, String aJobName)
	    throws RemoteException, NamingException, CreateException, InvalidInputDataException;
	
	
	// Schedule Information
	public ScheduleTypeObject[] getAllScheduleTypes()
		throws RemoteException, NoJobDataFoundException;
	public void addSchedules(final ScheduleObject[] scheduleObjectArray)
		throws RemoteException, InvalidInputDataException;
	/**
	 * Cancels one schedule by its long id, while cancelAllSchedules works from the owning job's
	 * group and name.
	 */
	public void cancelSchedule(long scheduleId)
		throws RemoteException, InvalidInputDataException;
	public void cancelAllSchedules(String aJobGroup, String aJobName)
    	throws RemoteException, InvalidInputDataException;
	public ScheduleObject[] getAllSchedules(String aJobGroup, String aJobName)
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public ScheduleObject getSchedule(long scheduleId)
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	/**
	 * Takes a time range as two long values, start before end in parameter order.
	 */
	public ScheduleDateTimeObject[] getScheduleDateTimes(String aJobGroup, String aJobName, long startTime, long endTime)
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	
	// job admin
	public void runJobNow(String aJobGroup, String aJobName)
		throws RemoteException, InvalidInputDataException;
	public void overrideJobStatus(String aJobGroup, String aJobName, String aStatus)
		throws RemoteException, InvalidInputDataException;
	/**
	 * Overload that adds a job instance id to the group and name.
	 */
	public void overrideJobStatus(String aJobGroup, String aJobName, long jobInstanceId, String aStatus)
		throws RemoteException, InvalidInputDataException;
	public JobStatusObject getJobStatus(String aJobGroup, String aJobName) 
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public JobStatusObject[] getJobStatusHistory(String aJobGroup, String aJobName, long startTime, long endTime) 
	    throws RemoteException, InvalidInputDataException, NoJobDataFoundException;
	public TaskStatusObject[] getJobTaskStatus(String aJobGroup, String aJobName)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	/**
	 * Addresses a run by its instance id alone, the same id type that the overrideJobStatus
	 * overload above accepts.
	 */
	public TaskStatusObject[] getJobInstanceTaskStatus(long jobInstanceId)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	/**
	 * Picks one task status by job group, job name, stage name and run number.
	 */
	public TaskStatusObject getTaskStatus(String aJobGroup, String aJobName, String aStageName, int aRunNumber)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	/**
	 * Returns a two-dimensional array of task statuses for the job's run instances.
	 */
	public TaskStatusObject[][] getTaskStatusOfRunInstances(String aJobGroup, String aJobName)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	/**
	 * Takes a run instance id with a stage name and run number and returns an array of statuses
	 * rather than one.
	 */
	public TaskStatusObject[] getTaskStatusHistory(long aRunInstance, String aStageName, int aRunNumber)
	    throws RemoteException, InvalidInputDataException, NoTaskDataFoundException;
	public JobSummaryObject[] getAllJobsSummary()
		 throws RemoteException, NoJobDataFoundException;
	public JobSummaryObject[] getJobsSummary(String aJobGroup)
		throws RemoteException, InvalidInputDataException, NoJobDataFoundException;

	
}

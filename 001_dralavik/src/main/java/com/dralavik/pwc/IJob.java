package com.dralavik.pwc;

import com.dralavik.pwc.common.JobTaskConfigObject;
import com.dralavik.pwc.tasks.NoTaskDataFoundException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of one job, obtained through IJobHome.create with a job name and group.
 * isJobConfigValid reports an incomplete configuration by throwing InvalidInputDataException, so a
 * false return is never the only signal to check.
 */
public interface IJob extends EJBObject {
	/**
	 * Returns the parameter values in the scope of the job for each of the
	 * configurable steps of the tasks.  In general, parameters that have not been
	 * explicitly set at the time of the call are not returned.
	 * 
	 * @return the configured task parameters of the job
	 * @throws RemoteException
	 * @throws NoTaskDataFoundException if error in retrieving task data required exists
	 */
	public JobTaskConfigObject[] getJobPageParams() 
		throws RemoteException, NoTaskDataFoundException;
	
	/**
	 * Stores the parameter values for the tasks of the job
	 * @throws InvalidInputDataException if the param name and value could not be included in the configuration
	 * @throws RemoteException
	 */
	public void setJobPageParams(JobTaskConfigObject[] values)
		throws RemoteException, InvalidInputDataException;

	/**
	 * 
	 * @return true if the configuration is complete
	 * @throws InvalidInputDataException if the configuration is not complete
	 * @throws RemoteException
	 */
	public boolean isJobConfigValid()
		throws RemoteException, InvalidInputDataException;
}

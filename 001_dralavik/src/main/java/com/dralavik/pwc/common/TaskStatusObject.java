/*
 * Serializable snapshot of one task's status within a job instance, identified by job instance id
 * and sequence, carrying the current and previous status, a state value and when the status was
 * recorded. It can be filled field by field after the no-argument constructor, or all at once
 * through the ten-argument one.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;
import java.util.Date;

public final class TaskStatusObject
	implements Serializable
{
	public long				jobInstanceId;
	public int				seq;
	public String			ddn;
	public String			jobName;
	public String			taskName;
	public int				taskOrder;
	public String			status;
	public String			prevStatus;
	public String			stateValue;
	/**
	 * Epoch milliseconds, because toString turns it into a Date; zero prints the epoch itself.
	 */
	public long				timeOfStatus;

	public TaskStatusObject()
	{}
	
	/**
	 * Assigns each argument to the field of the same name; string arguments are stored as
	 * references.
	 */
	public TaskStatusObject(long		jobInstanceId,
							int			seq,
							String		ddn,
							String		jobName,
							String		taskName,
							int			taskOrder,
							String		status,
							String		prevStatus,
							String		stateValue,
							long		timeOfStatus)
	{
		this.jobInstanceId = jobInstanceId;
		this.seq = seq;
		this.ddn = ddn;
		this.jobName = jobName;
		this.taskName = taskName;
		this.taskOrder = taskOrder;
		this.status = status;
		this.prevStatus = prevStatus;
		this.stateValue = stateValue;
		this.timeOfStatus = timeOfStatus;
	}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		sb.append("{Job Instance ID=")
		  .append(jobInstanceId)
		  .append(", Sequence=")
		  .append(seq)
		  .append(", DDN=")
		  .append(ddn)
		  .append(", Job Name=")
		  .append(jobName)
		  .append(", Task Name=")
		  .append(taskName)
		  .append(", Task Order=")
		  .append(taskOrder)
		  .append(", Status=")
		  .append(status)
		  .append(", Previous Status=")
		  .append(prevStatus)
		  .append(", State Value=")
		  .append(stateValue)
		  .append(", Time of Status=")
		  .append(new Date(timeOfStatus))
		  .append("(")
		  .append(timeOfStatus)
		  .append(")")
		  .append("}");

		return sb.toString();
	}
}

/*
 * Serializable, mutable definition of a task: its name, its task type, an invocation string and
 * three flags for thread, retry and try-wait, printed on one line by toString.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

public final class TaskObject 
	implements Serializable
{
	public String			name;
	public TaskTypeObject	taskType;
	public String			invocationString;
	public boolean			thread;
	public boolean			retry;
	public boolean			tryWait;

	public TaskObject()
	{}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		sb.append("{Task Name=")
		  .append(name)
		  .append(", Task Type=")
		  .append(taskType.toString())
		  .append(", Invocation String=")
		  .append(invocationString)
		  .append(", Thread=")
		  .append(thread)
		  .append(", Retry=")
		  .append(retry)
		  .append(", Try_Wait=")
		  .append(tryWait)
		  .append("}");

		return sb.toString();
	}
}

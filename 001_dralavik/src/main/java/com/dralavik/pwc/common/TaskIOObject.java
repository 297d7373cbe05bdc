/*
 * Serializable record naming one input or output of a task by task name, IO type and IO name, with
 * a brace-wrapped toString.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

public final class TaskIOObject 
	implements Serializable
{
	public String			taskName;
	public String			ioType;
	public String			ioName;

	public TaskIOObject()
	{}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		sb.append("{Task Name=")
		  .append(taskName)
		  .append(", IO Type=")
		  .append(ioType)
		  .append(", IO Name=")
		  .append(ioName)
		  .append("}");

		return sb.toString();
	}
}

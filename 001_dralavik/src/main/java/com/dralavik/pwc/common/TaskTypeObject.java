/*
 * Serializable pair of a task type id and its description; a task holds one of these as its
 * taskType.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

public final class TaskTypeObject 
	implements Serializable
{
	public String			id;
	public String			taskTypeDesc;

	public TaskTypeObject()
	{}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		sb.append("{Task Type ID=")
		  .append(id)
		  .append(", Task Type Desc=")
		  .append(taskTypeDesc)
		  .append("}");

		return sb.toString();
	}
}

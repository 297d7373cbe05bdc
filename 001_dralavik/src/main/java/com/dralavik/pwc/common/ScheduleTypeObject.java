/*
 * Serializable, mutable description of a schedule type: a string id, a description, a flags string
 * and an integer skip interval, printed on one line by toString.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

public final class ScheduleTypeObject 
	implements Serializable
{
	public String			id;
	public String			scheduleTypeDesc;
	public String			flags;
	public int				skipInterval;

	public ScheduleTypeObject()
	{}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		// A null string field prints as the text null rather than failing.
		sb.append("{Schedule Type ID=")
		  .append(id)
		  .append(", Schedule Type Desc=")
		  .append(scheduleTypeDesc)
		  .append(", Flags=")
		  .append(flags)
		  .append(", Skip Interval=")
		  .append(skipInterval)
		  .append("}");

		return sb.toString();
	}
}

/*
 * Serializable holder that pairs a schedule id with one start time and a processing window in
 * minutes; toString prints the start time both as a Date and as its raw millisecond value.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;
import java.util.Date;

public final class ScheduleDateTimeObject 
	implements Serializable
{
	public long		scheduleId;
	public long		startDateTime;
	public int		processWindowMinutes;

	public ScheduleDateTimeObject()
	{}

	public String toString()
	{
		StringBuffer	sb  = new StringBuffer();

		sb.append("{Schedule ID=")
		  .append(scheduleId)
		  .append(", Start Date Time=")
		  .append(new Date(startDateTime))
		  .append("(")
		  .append(startDateTime)
		  .append(")")
		  .append(", Process Window Minutes=")
		  .append(processWindowMinutes)
		  .append("}");

		return sb.toString();
	}
}

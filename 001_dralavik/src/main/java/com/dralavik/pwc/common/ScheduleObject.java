/*
 * Serializable, mutable record of one schedule for a job: its type, start and end times in epoch
 * milliseconds, repeat day, week and month values, a processing window, a repeat interval and a
 * concurrency cap. toString renders each timestamp as a Date followed by the raw number.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;
import java.util.Date;

public final class ScheduleObject 
	implements Serializable
{
	public long				id;
	public JobObject		job;
	public ScheduleTypeObject		scheduleType;
	public long				startDateTime;
	public long				endDateTime;
	public int				repeatDay;
	public int				repeatWeek;
	public int				repeatMonth;
	public int				processWindowMinutes;
	public int				repeatInterval;
	public int				maxConcurrency;

	public ScheduleObject()
	{}

	public String toString()
	{
		StringBuffer	sb = new StringBuffer();

		sb.append("{Schedule ID=")
		  .append(id)
		  .append(", Job=")
		  .append(job.toString())
		  .append(", Schedule Type=")
		  .append(scheduleType.toString())
		  .append(", Start Date Time=")
		  .append(new Date(startDateTime))
		  .append("(")
		  .append(startDateTime)
		  .append(")")
		  .append(", End Date Time=")
		  .append(new Date(endDateTime))
		  .append("(")
		  .append(endDateTime)
		  .append(")")
		  .append(", Repeat Day=")
		  .append(repeatDay)
		  .append(", Repeat Week=")
		  .append(repeatWeek)
		  .append(", Repeat Month=")
		  .append(repeatMonth)
		  .append(", Process Window Minutes=")
		  .append(processWindowMinutes)
		  .append(", Repeat Interval Minutes=")
		  .append(repeatInterval)
		  .append(", Max number of concurrency=")
		  .append(maxConcurrency)
		  .append("}");

		return sb.toString();
	}
}

package com.dralavik.pwc.common;

import java.io.Serializable;
import java.util.Date;

//
// This class encapsulates the status information for a particular run
//  of a job.  The information includes:
//  - an instance identifier
//  - the schedule identifier for the job
//  - the job name and DDN
//  - the date/time at which the job was scheduled to be run
//  - job status
//  - the seconds it took to complete the job from the start to end time
//  - the 'last' task that was to be run by this job and its ordinal within
//    the list of tasks described by the job type.
//  - the start and end date/time.
//  - the value used as input to the job. Multiple values are separated
//    by PWCDefines.InputValueSeparator.
//  - group id that the job belongs to
//
public final class JobStatusObject implements Serializable {
    public long   id;
    public long   scheduleId;
    public String ddn;
    public String jobName;
    /**
     * The date/time fields are milliseconds since the epoch, as toString() passes them to new
     * Date(long); NULLDATE (-1000) prints as one second before the epoch.
     */
    public long   scheduleDateTime;
    public String status;
    public long   elapsedSeconds;
    public long   startDateTime;
    public long   endDateTime;
    public String lastTaskName;
    public int    lastTaskOrder;
    /**
     * Several inputs are joined with PWCDefines.InputValueSeparator (";"), so a single value
     * should not itself contain ";".
     */
    public String inputValue;		
    public long   groupId;


    /**
     * Each timestamp is printed twice, as a Date in the default time zone and as the raw long, so
     * sentinel values stay recognisable.
     */
    public String toString() {
	return new StringBuffer().
	    append("{Job Instance ID=").append(id).
	    append(", Schedule ID=").append(scheduleId).
	    append(", DDN=").append(ddn).
	    append(", Job Name=").append(jobName).
	    append(", Schedule Date/Time=").append(new Date(scheduleDateTime)).
	    append("(").append(scheduleDateTime).append(")").
	    append(", Status=").append(status).
	    append(", Elapsed seconds=").append(elapsedSeconds).
	    append(", Started At=").append(new Date(startDateTime)).
	    append("(").append(startDateTime).append(")").
	    append(", Ended At=").append(new Date(endDateTime)).
	    append("(").append(endDateTime).append(")").
	    append(", Last Task Name=").append(lastTaskName).
	    append(", Last Task Order=").append(lastTaskOrder).
	    append(", Input Value=").append(inputValue).
	    append(", Group ID=").append(groupId).
	    append("}").toString();
    }
}

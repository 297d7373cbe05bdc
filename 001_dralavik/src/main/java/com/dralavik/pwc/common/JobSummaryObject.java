package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class encapsulates the status information for particular job.
//  Its status field is a JobStatusObject corresponding to the latest
//  state of its job instance.  The nextSchedule field is a
//  ScheduleDateTimeObject describing the next run of the job.
//

public final class JobSummaryObject implements Serializable {
    public JobStatusObject jobStatus;
    public ScheduleDateTimeObject nextSchedule;

    /**
     * Both jobStatus and nextSchedule must be non-null here, since toString() is called on each
     * directly.
     */
    public String toString() {
	return new StringBuffer().
	    append("{Job Status=").append(jobStatus.toString()).
	    append(", Next Schedule=").append(nextSchedule.toString()).
	    append("}").toString();
    }
}

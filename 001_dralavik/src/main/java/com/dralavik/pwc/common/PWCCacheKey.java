package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class is used to identify a batch of input data.
//  A particular batch of data is identified by the
//  name, ddn and scheduled date & time of its job.
//
public final class PWCCacheKey implements Serializable {
    public String jobName;
    public String ddn;
    public long scheduleDateTime;

    public PWCCacheKey(String jobname, String ddn, long schedule) {
	this.jobName = jobname;
	this.ddn = ddn;
	this.scheduleDateTime = schedule;
    }
    
    /**
     * A null or non-PWCCacheKey argument ends in a caught exception and gives false; so does a key
     * whose jobName or ddn is null.
     */
    public boolean equals(Object other) {
	try {
	    PWCCacheKey o = (PWCCacheKey) other;
	    return (jobName.equals(o.jobName) &&
		    ddn.equals(o.ddn) &&
		    scheduleDateTime == o.scheduleDateTime);
	} catch (Exception e) {
	    return false;
	}
    }

    /**
     * scheduleDateTime is left out, so batches of one job share a hash and are told apart by
     * equals; jobName and ddn must be non-null here.
     */
    public int hashCode() {
	return jobName.hashCode() + ddn.hashCode();
    }

    public String toString() {
	return new StringBuffer().
	    append("{Job Name=").append(jobName).
	    append(", DDN=").append(ddn).
	    append(", Schedule(long)=").append(scheduleDateTime).
	    append("}").toString();
    }
}

package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class encapsulates the task configuration parameters for a given
//  job instance.  The information includes the job instance's
//  job name, ddn, task name, task ordinal and the set of task
//  configuration parameters
//
public final class JobTaskConfigObject implements Serializable {
    public String jobName;
    public String ddn;
    public String taskName;
    public int taskOrder;
    public ParamObject[] configParams;

    public JobTaskConfigObject() {
    }

    /**
     * The params array is stored by reference, so later changes to the caller's array show up
     * here.
     */
    public JobTaskConfigObject(String jobName, String ddn,
			       String taskName, int taskOrder,
			       ParamObject[] configParams) {
	this.jobName = jobName;
	this.ddn = ddn;
	this.taskName = taskName;
	this.taskOrder = taskOrder;
	this.configParams = configParams;
    }

    /**
     * A null configParams prints nothing after "Config Params="; a null element throws
     * NullPointerException. Entries run together, e.g. two params give "{...}{...}".
     */
    public String toString() {
	String result = new StringBuffer().
	    append("{Job Name=").append(jobName).
	    append(", DDN=").append(ddn).
	    append(", Task Name=").append(taskName).
	    append(", Task Order=").append(taskOrder).
	    append(", Config Params=").toString();

	if (configParams != null) {
	    for (int i = 0; i < configParams.length; i++) {
		result = new StringBuffer().append(result).
		    append(configParams[i].toString()).toString();
	    }
	}

	result = new StringBuffer().append(result).
	    append("}").toString();
	return result;
    }
}

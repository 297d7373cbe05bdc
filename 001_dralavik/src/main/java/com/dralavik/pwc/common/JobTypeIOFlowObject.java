package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class describes the inputs and outputs of a single task in a
//  job type.  It also contains the task ordinals that correspond to
//  the position of a task in the sequence list defined by a job type.
//
public final class JobTypeIOFlowObject implements Serializable {
    public String jobTypeName;
    public String inputTaskName;
    public String inputIOName;
    public int inputTaskOrder;
    public String outputTaskName;
    public String outputIOName;
    public int outputTaskOrder;

    /**
     * No field is dereferenced, so unset names print as "null".
     */
    public String toString() {
	return new StringBuffer().
	    append("{Job Type Name=").append(jobTypeName).
	    append(", Input Task Name=").append(inputTaskName).
	    append(", Input IO Name=").append(inputIOName).
	    append(", Input Task Order=").append(inputTaskOrder).
	    append(", Output Task Name=").append(outputTaskName).
	    append(", Output IO Name=").append(outputIOName).
	    append(", Output Task Order=").append(outputTaskOrder).
	    append("}").toString();
    }    
}

package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class describes a job type.  The name is the main identifying
//  property.  A job type contains a sequenced list of task names
//  that define operations that must be performed on data for an
//  associated job.  The taskListOrder array is required to execute
//  the tasks in the right order.
//
public final class JobTypeObject implements Serializable {
    public String name;
    public String[] taskNameList;
    /**
     * Runs parallel to taskNameList and gives the execution order, which the list order alone does
     * not.
     */
    public int[] taskListOrder;

    /**
     * Both arrays must be non-null. Each entry is followed by a space; e.g. names {a,b} and order
     * {1,0} give "Task Name List={a b }, Task List Order={ 1 0 }".
     */
    public String toString() {
	String retstr = new StringBuffer().append("{Job Type Name=").
	    append(name).append(", Task Name List={").toString();

	for (int i = 0; i < taskNameList.length; i++) {
	    retstr = new StringBuffer().append(retstr).
		append(taskNameList[i]).toString();
	    retstr = new StringBuffer().append(retstr).append(" ").toString();
	}

	retstr = new StringBuffer().append(retstr).
	    append("}, Task List Order={ ").toString();

	for (int i = 0; i < taskListOrder.length; i++) {
	    retstr = new StringBuffer().append(retstr).
		append(taskListOrder[i]).toString();
	    retstr = new StringBuffer().append(retstr).append(" ").toString();
	}
	retstr = new StringBuffer().append(retstr).append("}}").toString();
	return retstr;
    }
}

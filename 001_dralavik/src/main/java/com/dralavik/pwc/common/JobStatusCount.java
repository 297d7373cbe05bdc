package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class encapsulates group of jobs that were scheduled or manually
//   run as a group. The information contained  in the instance consists of
//  - the group id
//  - the number of
//     -- finished,
//     -- failed,
//     -- cancelled, or
//     -- no-ops
//  runs of jobs that belong to the group.
//
public final class JobStatusCount implements Serializable {
    /**
     * All counters are longs and default to zero, so a group with no runs of a kind reports 0.
     */
    public long groupId;
    public long numOfDone;
    public long numOfFailed;
    public long numOfCancelled;
    public long numOfNoop;

    /**
     * Every field is primitive, so this never meets a null.
     */
    public String toString() {
	return new StringBuffer().
	    append("{Job Group ID=").append(groupId).
	    append(", number of Done=").append(numOfDone).
	    append(", number of Failed=").append(numOfFailed).
	    append(", number of Cancelled=").append(numOfCancelled).
	    append(", number of Noop=").append(numOfNoop).
	    append("}").toString();
    }
}

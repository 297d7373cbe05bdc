package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class encapsulates a job. Jobs have the following fields
//    - a name
//    - a distinguished directory name (DDN). The DDN indicates where
//      the configuration information for the job was stored and
//      allows the retrieval of parameter definitions for the job.
//      A Job object contains a name and DDN.  In a running system, there
//      may be multiple instances of a Job.  Each such instance is called
//      a JobInstance and corresponds to a scheduled run of a job.
//    - a job type.  A job is classified by a type that brings
//       with it a definition of the list of tasks that are performed by
//       the job.  A job type also contains sequence information
//       indicating the order in which these tasks are performed,
//       not necessarily the order in which the tasks are listed in the
//       job type.
//
public final class JobObject implements Serializable {
    /**
     * Name and DDN together identify the job; each scheduled run of it is tracked separately.
     */
    public String name;
    public String ddn;
    /**
     * Must be set before toString() is called, because its toString() is called directly.
     */
    public JobTypeObject jobType;

    // job's identifier
    public int    id;

    /**
     * The id field is left out, so two jobs that differ only by id print alike.
     */
    public String toString() {
	return new StringBuffer().
	    append("{Job Name=").append(name).
	    append(", DDN=").append(ddn).
	    append(", Job Type=").append(jobType.toString()).
	    append("}").toString();
    }
}

/*
 * Holds constants shared across the PWC classes: schedule type ids and flags that PWCCalendar
 * matches by string equality, run status strings, an unset-date marker and a debug switch.
 * NULLDATE, -1000, stands for "no date", so a real time of -1000 ms would read as unset.
 * PWCCalendar rejects a range end equal to it and treats an afterTime equal to it as "take the
 * first trigger". All fields are static and final, so nothing here holds changing state.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

//
// Constants shared by the PWC classes.
//
public final class PWCDefines implements Serializable {
    public final static String OMS = "OMS";
    public final static String NATIVE = "NATIVE";
    public final static String INPUT = "INPUT";
    public final static String OUTPUT = "OUTPUT";
    public final static String NONE = "NONE";

    /**
     * PWCCalendar returns the schedule's start time as the only trigger for either of these two
     * flags.
     */
    public final static String ONCE = "ONCE";
    public final static String NOW = "NOW";
    /**
     * Compared against scheduleType.id rather than flags; when it matches, the flag alone decides
     * the outcome.
     */
    public final static String NONCYCLICAL = "NONCYCLICAL";

    /**
     * The only flag whose step is exactly skipInterval; every other cyclic flag steps by
     * 1+skipInterval units.
     */
    public final static String INMINUTES = "INMINUTES";  // skipInterval is of
                                                         //  type minute
    public final static String HOURLY = "HOURLY";
    public final static String DAILY = "DAILY";
    public final static String WEEKLY = "WEEKLY";
    public final static String MONTHLY = "MONTHLY";
    public final static String YEARLY = "YEARLY";

    /**
     * PWCCalendar derives the step from skipInterval, not from these names: EVERYOTHERDAY with
     * skipInterval 0 advances one day, just like DAILY.
     */
    public final static String EVERYOTHERDAY = "EVERYOTHERDAY";
    public final static String EVERYTHIRDDAY = "EVERYTHIRDDAY";
    public final static String EVERYFOURTHDAY = "EVERYFOURTHDAY";
    public final static String EVERYOTHERWEEK = "EVERYOTHERWEEK";
    public final static String EVERYTHIRDWEEK = "EVERYTHIRDWEEK";
    public final static String EVERYFOURTHWEEK = "EVERYFOURTHWEEK";
    public final static String EVERYOTHERMONTH = "EVERYOTHERMONTH";
    public final static String EVERY3MONTHS = "EVERY3MONTHS";
    public final static String EVERY4MONTHS = "EVERY4MONTHS";
    public final static String EVERY6MONTHS = "EVERY6MONTHS";

    // marks an unset date, e.g. a schedule without an end date
    public final static long NULLDATE = -1000L;
    public final static int NULLINT = -1;
    public final static long NULLLONG = -1L;
    public final static short DEFAULTWINDOW = 0;


    public final static String NULL_JOBNAME = "None";  // Do not set job name
                                                       // to this value!!
    // Run status types
    public final static String DONE = "Done";
    public final static String DONE_RECUR = "Done, recurring";
    public final static String FAILED = "Failed";
    public final static String NOTSTARTED = "Not yet started";
    public final static String NOTSCHEDULED = "Not scheduled";

    public final static String IGNORE = "Cancelled";
    public final static String IGNORE_RECUR = "Cancelled, recurring";
    public final static String REPROCESS = "Reprocess";
    public final static String INREPROCESS = "Reprocessing";
    public final static String INPROCESS = "Processing";

    public final static String NOOP = "No operation";
    public final static String NOOP_RECUR = "No op, recurring";

    // no defined value
    public final static String NODEF = "-";

    // Daemons' status types
    public final static String SHUTDOWN = "Shutting down";

    // Separates multiple input values.
    public final static String InputValueSeparator = ";";

    public static final long FileChangeCheckInterval = 10000L;

    public final static long PWCWaitBetweenRuns = 30000L;

    public final static long FastPWCWaitBetweenRuns = 1000L;

    public final static String SpecialFilenameChar = "%";

    // The system property holding the debug flag for PWC.  Default is false
    public final static String PWC_DEBUG_FLAG = "com.dralavik.pwc.debug";
    /**
     * Read once when the class loads; true only if the system property equals "true", ignoring
     * case, so changing it later has no effect.
     */
    public final static boolean debug =
	Boolean.getBoolean(PWC_DEBUG_FLAG);    
}

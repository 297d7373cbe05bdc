/*
 * Defines a fixed set of named activity values, each wrapping one string through StringParam;
 * callers use the public constants rather than the raw strings.
 */
package com.dralavik.services.reporting;

import com.dralavik.fs.util.StringParam;

public final class ActivityType extends StringParam {

    ////////////////////
    // STATIC DATA    //
    ////////////////////
    private static final String _LOGIN = "LOGIN";
    private static final String _LOGOUT = "LOGOUT";

    /**
     * The wrapped strings are stored verbatim and differ in separator style: the hitlist and bill
     * values use hyphens, while the CSR and email values use underscores.
     */
    private static final String _SHOW_HITLIST = "SHOW-HITLIST";
    private static final String _VIEW_BILL = "BILL-REQUEST";
    private static final String _SHOW_BILL = "BILL-REPLY";
    private static final String _PROCESS_BILLS = "PROCESS-BILLS";
    private static final String _COMPLETE_BILLS = "COMPLETE-BILLS";

    private static final String _CSR_LOGIN = "CSR_LOGIN";
    private static final String _CSR_LOGOUT = "CSR_LOGOUT";

    private static final String _EMAIL_SENT = "EMAIL_SENT";
    ////////////////////
    // CONSTANTS      //
    ////////////////////
   public static final ActivityType LOGIN = new ActivityType(_LOGIN);
   public static final ActivityType LOGOUT = new ActivityType(_LOGOUT);

   public static final ActivityType SHOW_HITLIST = new ActivityType(_SHOW_HITLIST);
   public static final ActivityType VIEW_BILL = new ActivityType(_VIEW_BILL);
   public static final ActivityType SHOW_BILL = new ActivityType(_SHOW_BILL);
   public static final ActivityType PROCESS_BILLS = new ActivityType(_PROCESS_BILLS);
   public static final ActivityType COMPLETE_BILLS = new ActivityType(_COMPLETE_BILLS);

   public static final ActivityType CSR_LOGIN = new ActivityType(_CSR_LOGIN);
   public static final ActivityType CSR_LOGOUT = new ActivityType(_CSR_LOGOUT);

   public static final ActivityType EMAIL_SENT = new ActivityType(_EMAIL_SENT);

    /**
     * The constructor is public, so values beyond the constants can be built;
     * LogItemSearchCriteria builds one from an empty string as its default activity type.
     */
    public ActivityType(String activityTypeStr) {
        super(activityTypeStr);
    }
}

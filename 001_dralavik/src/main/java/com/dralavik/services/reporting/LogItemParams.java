/*
 * Holds the fixed length limits used by the check and truncate helpers, plus ALL_RECORDS, which is
 * -1.
 */
package com.dralavik.services.reporting;

public class LogItemParams {
   public static final int ALL_RECORDS = -1;
   public static int getMaxSourceObjLength() { return maxSourceObjLength; }
   public static int getMaxMessageLength() { return maxMessageLength; }
   public static int getMaxUserIdLength() { return maxUserIdLength; }
   //
   public static final int maxSourceObjLength = 128;
   public static final int maxMessageLength = 2000;
   public static final int maxUserIdLength = 32;
}

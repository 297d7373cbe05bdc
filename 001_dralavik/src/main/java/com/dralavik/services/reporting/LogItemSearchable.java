/*
 * Holds the fields that a log record and a search for one have in common: detail level, source
 * host, source object, user id and activity type. Each setter stores the new value and returns the
 * old one. The static helpers check or cut source object and user id text against the limits in
 * LogItemParams.
 */
package com.dralavik.services.reporting;

import com.dralavik.fs.logging.DetailLevel;

import java.io.Serializable;
import java.net.InetAddress;

public class LogItemSearchable implements Serializable {
   protected DetailLevel detailLevel;
   protected InetAddress sourceHost;
   protected String sourceObject;
   protected String userId;
   protected ActivityType activityType;

   /**
    * Package-private, so only classes in this package can create it or extend it directly.
    */
   LogItemSearchable() {
      // nothing to do
   }

   public DetailLevel
   setDetailLevel(DetailLevel detail) {
      DetailLevel old = detailLevel;
      detailLevel = detail;
      return old;
   }
      
   public InetAddress
   setSourceHost(InetAddress host) {
      InetAddress old = sourceHost;
      sourceHost = host;
      return old;
   }
      
   public String
   setSourceObject(String object) {
      String old = sourceObject;
      sourceObject = object;
      return old;
   }

   public String
   setUserId(String uid) {
      String old = userId;
      userId = uid;
      return old;
   }

   public ActivityType
   setActivityType(ActivityType atype) {
      ActivityType old = activityType;
      activityType = atype;
      return old;
   }
   
   public DetailLevel
   getDetailLevel() {
      return detailLevel;
   }
      
   public InetAddress
   getSourceHost() {
      return sourceHost;
   }
      
   public String
   getSourceObject() {
      return sourceObject;
   }
      
   public String
   getUserId() {
      return userId;
   }

   public ActivityType
   getActivityType() {
      return activityType;
   }
	
   public String toString() {
		return "LogItemSearchable={detailLevel=" + detailLevel
			 + ", sourceHost=" + sourceHost
			 + ", sourceObj=" + sourceObject
			 + ", userId=" + userId
			 + ", activityType=" + activityType
			 + "}";
	}

   /**
    * True for null or for up to 128 characters; a 129-character value gives false.
    */
   public static boolean checkSourceObject(String obj) {
	   if ( obj != null
			  && obj.length() > LogItemParams.getMaxSourceObjLength())
		   return false;
		else
			return true;
   }

   /**
    * A 200-character value comes back as its first 128 characters; null and shorter values pass
    * through unchanged.
    */
   public static String truncateSourceObject(String obj) {
		if ( obj != null
			  && obj.length() > LogItemParams.getMaxSourceObjLength())
		   return obj.substring(0, LogItemParams.getMaxSourceObjLength());
		else
			return obj;
   }

   /**
    * Same rule with a limit of 32: a 33-character id gives false.
    */
   public static boolean checkUserId(String uid) {
	   if ( uid != null && uid.length() > LogItemParams.getMaxUserIdLength())
		   return false;
		else
			return true;
   }

   /**
    * A 40-character id is cut to its first 32 characters.
    */
   public static String truncateUserId(String uid) {
		if ( uid != null && uid.length() > LogItemParams.getMaxUserIdLength())
		   return uid.substring(0, LogItemParams.getMaxUserIdLength());
		else
			return uid;
   }
}

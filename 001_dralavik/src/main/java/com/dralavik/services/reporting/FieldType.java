/*
 * Names the fields of a log record as StringParam values, plus one value that lists every field
 * and one that wraps the string logs.
 */
package com.dralavik.services.reporting;

import com.dralavik.fs.util.StringParam;

import java.io.Serializable;

public final class FieldType extends StringParam implements Serializable {

   static String	_MESSAGE_TYPE	= "message_type";
   static String	_SUB_TYPE	= "sub_type";
   static String	_DETAIL_LEVEL	= "detail_level";
   static String	_SOURCE_HOST	= "source_host";
   static String	_SOURCE_OBJECT	= "source_object";
   static String	_TIME_STAMP	= "time_stamp";
   static String	_USER_ID	= "user_id";
   static String	_ACTIVITY_TYPE	= "activity_type";
   static String	_MESSAGE	= "message";
   /**
    * Built from the strings above, so it must stay after them in the source; its value is
    * message_type,sub_type,detail_level,source_host,source_object,time_stamp,user_id,activity_type,message,
    * with commas and no spaces.
    */
   static String	_ALL_FIELDS	= _MESSAGE_TYPE + "," + _SUB_TYPE + ","
   + _DETAIL_LEVEL + "," + _SOURCE_HOST + "," + _SOURCE_OBJECT + ","
   + _TIME_STAMP + "," + _USER_ID + "," + _ACTIVITY_TYPE + ","
   + _MESSAGE;
   static String _LOG_TABLE = "logs";
   /**
    * These constants are declared after all the plain strings, so each wraps a value that is
    * already set.
    */
   public final static FieldType MESSAGE_TYPE	= new FieldType(_MESSAGE_TYPE);
   public final static FieldType SUB_TYPE	= new FieldType(_SUB_TYPE);
   public final static FieldType DETAIL_LEVEL	= new FieldType(_DETAIL_LEVEL);
   public final static FieldType SOURCE_HOST	= new FieldType(_SOURCE_HOST);
   public final static FieldType SOURCE_OBJECT	= new FieldType(_SOURCE_OBJECT);
   public final static FieldType TIME_STAMP	= new FieldType(_TIME_STAMP);
   public final static FieldType USER_ID	= new FieldType(_USER_ID);
   public final static FieldType ACTIVITY_TYPE	= new FieldType(_ACTIVITY_TYPE);
   public final static FieldType MESSAGE	= new FieldType(_MESSAGE);
   public final static FieldType ALL_FIELDS	= new FieldType(_ALL_FIELDS);
   public final static FieldType LOG_TABLE	= new FieldType(_LOG_TABLE);

   /**
    * Package-private, so code outside this package can only use the constants listed here.
    */
   FieldType(String str) {
      super(str);
   }
}

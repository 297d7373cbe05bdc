/*
 * Adapts the remote log reader bean to ILogReader: the constructor obtains the bean through
 * ILogReader_xFactory, and read and the batch methods forward to it. read asks the bean to prepare
 * the records and gets back a key. It then wraps that key, together with this proxy acting as an
 * IDataRecordEnumReader, in a DataRecordEnum.
 */
package com.dralavik.services.reporting;

import com.dralavik.sql.util.DataRecordEnum;
import com.dralavik.sql.util.IDataRecordEnumReader;

import java.io.Serializable;
import java.util.Enumeration;

public class LogReaderProxy implements ILogReader, IDataRecordEnumReader {
   private static final boolean DEBUG =
      Boolean.getBoolean("com.dralavik.services.reporting.debug");
   private ILogReader_x logReader;

   public LogReaderProxy() throws LogObjCreateException {
      this(null);
   }

   /**
    * A null name takes the factory's default JNDI name; any failure, including a naming error, is
    * rethrown as LogObjCreateException carrying its toString text.
    */
   public LogReaderProxy(String jndiName) throws LogObjCreateException {
      try {
         if (jndiName == null) {
            logReader = ILogReader_xFactory.create();
         }
         else {
            logReader = ILogReader_xFactory.create(jndiName);
         }
         if (DEBUG)
            System.out.println(this + " created");
      }
      catch(Exception e) {
         throw new LogObjCreateException(e.toString());
      }
   }
   
   public Enumeration read(LogItemSearchCriteria searchCriteria, int maxFetch)
      throws Exception {
      return new DataRecordEnum(prepareGetDataRecords(searchCriteria,
         maxFetch), this);
   }

   /**
    * Releases the remote bean and ignores any failure, so this method itself never throws.
    */
   public void remove() {
      try {	
         logReader.remove();
      }
      catch(Exception e) {
         // ignore
      }
   }
   
   //////////////////////////////////////////////////////////////////
   // Used for DataRecordEnum:
   //////////////////////////////////////////////////////////////////
   public String prepareGetDataRecords(Serializable querySample,
      int maxFetchRows)
      throws Exception {
      return logReader.prepareGetDataRecords(querySample, maxFetchRows);
   }
   
   public Object[] getDataRecordsNextBatch(String cursorName)
      throws Exception {
      return logReader.getDataRecordsNextBatch(cursorName);
   }
   //////////////////////////////////////////////////////////////////
}

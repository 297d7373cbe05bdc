/*
 * Creates ILogReader instances backed by LogReaderProxy and reports any failure as
 * LogObjCreateException.
 */
package com.dralavik.services.reporting;

public class LogReaderFactory {
   private static final boolean DEBUG =
      Boolean.getBoolean("com.dralavik.services.reporting.debug");

   public static ILogReader create() throws LogObjCreateException {
      return create(null);
   }
   
   public static ILogReader create(String jndiName)
      throws LogObjCreateException {
      ILogReader logReader = null;
      try {
         // A null name uses the proxy's default lookup. Any exception is wrapped with its toString
         // text, and its stack trace prints only when the debug system property is true.
         if (jndiName == null) {
            logReader = new LogReaderProxy();
         }
         else {
            logReader = new LogReaderProxy(jndiName);
         }
      }
      catch(Exception e) {
         if (DEBUG)
            e.printStackTrace();
         throw new LogObjCreateException(e.toString());
      }
      return logReader;
   }
}

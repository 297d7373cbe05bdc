package com.dralavik.services.reporting;

/**
 * Exception class that signals an error 'creating' an implementation of a
 * log reader.
 */
public class LogObjCreateException extends java.lang.Exception {

   public LogObjCreateException() {
      super();
   }

   /**
    * Carries only a message; the factory and proxy pass the original exception's toString here.
    */
   public LogObjCreateException(String msg) {
      super(msg);
   }
}

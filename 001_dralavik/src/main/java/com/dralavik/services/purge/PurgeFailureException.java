package com.dralavik.services.purge;

/**
This exception class should be used to indicate that a failure has occurred
that cannot be recovered from.  Implementations of the IPurge interface
may choose to represent recoverable errors in some other manner than throwing
this exception class.

@see IPurge
*/

public class PurgeFailureException extends RuntimeException {
   public PurgeFailureException() {
      super();
   }
   public PurgeFailureException(String msg) {
      super(msg);
   }
   /**
    * Only the cause's message is kept; the cause itself and its stack trace are not chained, and a
    * null cause throws NullPointerException.
    */
   public PurgeFailureException(Throwable e) {
      super(e.getMessage());
   }
   
}

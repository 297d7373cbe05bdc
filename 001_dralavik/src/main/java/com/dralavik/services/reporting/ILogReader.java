package com.dralavik.services.reporting;

import java.util.Enumeration;

/**
This interface should be implmeneted by all objects that wish to
perform an actual implementation of a log search.
*/
public interface ILogReader {

   /**
    * Returns the records matching criteria, fetched at most maxFetch rows at a time.
    */
   Enumeration read(LogItemSearchCriteria criteria, int maxFetch)
      throws Exception;
   
   /**
    * Releases what the reader holds; call once reading is done.
    */
   void remove();
}

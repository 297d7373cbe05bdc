package com.dralavik.services.purge;

/**
This interface should be implmeneted by all objects that wish to
perform an actual implementation of a purge.
*/
public interface IPurge {
    /**
    This method will purge all of the information older than
    <i>daysOld</i> days in the <i>target</i> specified.  The target will
    be of a specialized format as determined by the derived classes.  

    @param target the target object that holds the information needed to
    locate and perform a purge of items in the past.

    @param daysOld the number of days before the current date.  Essentially
    items older than <b>daysOld</b> days a candidate for purging.

    @exception PurgeFailureException is thrown to indicate an unrecoverable
    error occurred 
    */
    long purgeByAge(String target, int daysOld)
      throws PurgeFailureException;
}

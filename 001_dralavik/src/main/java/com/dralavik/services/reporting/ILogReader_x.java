package com.dralavik.services.reporting;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface for Reporting.  It extends the
 * EJBObject interface which makes it remotable.
 */

public interface ILogReader_x extends EJBObject
{
   /**
    * Returns a key for the prepared result; pass it to getDataRecordsNextBatch to pull the records
    * batch by batch.
    */
   public String prepareGetDataRecords(Serializable recordSample, int maxFetch) 
      throws RemoteException;
   public Serializable[] getDataRecordsNextBatch(String key) throws RemoteException;

}

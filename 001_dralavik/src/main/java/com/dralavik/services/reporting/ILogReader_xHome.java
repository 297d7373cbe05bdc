package com.dralavik.services.reporting;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for Reporting.  This interface
 * should only contain "create" methods; one for each way you wish
 * clients to be able to create the bean.
 */
public interface ILogReader_xHome extends EJBHome
{
   /**
    * The only way to obtain a reader bean; ILogReader_xFactory calls it after the home lookup.
    */
   ILogReader_x create() throws RemoteException, CreateException;

}

/*
 * Home interface that creates remote IMailAuditor instances, either from an email ID and filename
 * or with no arguments.
 */
package com.dralavik.tasks.mns;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * IMailAuditorHome
 */
public interface IMailAuditorHome extends EJBHome
{
  public IMailAuditor create( String emailID, String filename )
    throws RemoteException, CreateException;
  public IMailAuditor create()
    throws RemoteException, CreateException;
}

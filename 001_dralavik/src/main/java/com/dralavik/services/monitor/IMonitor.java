package com.dralavik.services.monitor;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for Monitor EJB
 */
public interface IMonitor extends EJBObject
{
    /**
     * Any failure of the remote call surfaces as RemoteException.
     */
    public String[] checkServices() throws java.rmi.RemoteException;
}

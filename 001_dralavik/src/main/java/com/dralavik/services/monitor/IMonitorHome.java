/*
 * Home interface whose no-argument create returns the remote IMonitor that IMonitorFactory hands
 * out.
 */
package com.dralavik.services.monitor;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for Monitor EJB
 */
public interface IMonitorHome extends EJBHome {
    
    public IMonitor create() throws java.rmi.RemoteException, CreateException;
}

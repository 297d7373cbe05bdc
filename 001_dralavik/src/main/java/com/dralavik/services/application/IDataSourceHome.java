package com.dralavik.services.application;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the Home interface for {@link DataSource}
 * 
 * 
 * 
 */
public interface IDataSourceHome
	extends
		EJBHome
{
	public IDataSource create ()
		throws
			RemoteException,
			CreateException;

	/**
	 * IDataSourceFactory passes the application name as ddName.
	 */
	public IDataSource create (String ddName)
		throws
			RemoteException,
			CreateException;
}

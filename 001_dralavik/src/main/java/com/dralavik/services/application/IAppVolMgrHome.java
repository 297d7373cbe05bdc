/*
 * Home interface for the AppVolMgr bean; IAppVolMgrFactory looks it up by name and calls create to
 * obtain an IAppVolMgr.
 */
package com.dralavik.services.application;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * IHome interface for AppVolMgr EJB
 * 
 * 
 * 
 */
public interface IAppVolMgrHome
	extends
		EJBHome
{	
	public IAppVolMgr create ()
		throws
			RemoteException,
			CreateException;
}

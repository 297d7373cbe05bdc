package com.dralavik.services.dispute;

/**
 * Home interface for the dispute session bean.
 */
public interface IDisputeBeanHome extends javax.ejb.EJBHome
{
	/**
	 * No-argument create, used by both dispute factory create methods.
	 */
	com.dralavik.services.dispute.IDisputeBean create()
		throws java.rmi.RemoteException, javax.ejb.CreateException;
}

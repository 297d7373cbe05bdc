package com.dralavik.services.fileserver;

/**
 * Home interface for the file server session bean.
 */
public interface IFileServerHome extends javax.ejb.EJBHome {

	/**
	 * Receives the protocol the file server factory forwards unchanged.
	 */
	com.dralavik.services.fileserver.IFileServer create(String fileServerProtocol) throws java.rmi.RemoteException, javax.ejb.CreateException;
}

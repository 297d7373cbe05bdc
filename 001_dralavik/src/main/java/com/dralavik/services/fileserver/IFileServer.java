/*
 * Remote session-bean interface for storing and reading byte content by name, with boolean results
 * for writes and deletes and directory paths that take a protocol string.
 */
package com.dralavik.services.fileserver;

public interface IFileServer extends javax.ejb.EJBObject {

	public boolean save(String name, byte[] bytes) throws java.rmi.RemoteException;

	public boolean delete(String name) throws java.rmi.RemoteException;

	public boolean exists(String name) throws java.rmi.RemoteException;

	public byte[] get(String name) throws java.rmi.RemoteException;

	public String getDirPath(String protocol) throws java.rmi.RemoteException;

	public String getRelativeDirPath(String protocol) throws java.rmi.RemoteException;
}

/*
 * Remote EJB interface for a session holding named bindings of three value kinds: EJB objects,
 * strings and byte arrays. The typed getters can throw NoSuchBindingException, while put, remove
 * and unbind declare only RemoteException.
 */
package com.dralavik.services.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ISession extends EJBObject
{

  public EJBObject getObject (String name) throws RemoteException, NoSuchBindingException;

  public String getString (String name) throws RemoteException, NoSuchBindingException;

  public byte[] getBytes (String name) throws RemoteException, NoSuchBindingException;

  public void putObject (String name, EJBObject value) throws RemoteException;

  public void putString (String name, String value) throws RemoteException;

  public void putBytes (String name, byte[] value) throws RemoteException;

  public void removeBinding (String name) throws RemoteException;

  /**
   * Unlike removeBinding, this returns an EJBObject for the name it is given.
   */
  public EJBObject unBindObject (String name) throws RemoteException;

  public String getId () throws RemoteException;

  public String[] getBindings () throws RemoteException;

  public boolean hasExpired () throws RemoteException;

}

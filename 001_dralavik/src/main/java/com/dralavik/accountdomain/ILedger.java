/*
 * Remote EJB interface for directory-style access keyed by javax.naming Name: read chosen
 * attributes, modify attributes with an int operation code, list child names, and search from one
 * root or several roots with a scope. Every call can throw RemoteException or LedgerException.
 */
package com.dralavik.accountdomain;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

public interface ILedger extends EJBObject {
  public Attributes getAttributes(Name name, String[] atts) throws RemoteException, LedgerException;

  public void modifyAttributes(Name name, int opType, Attributes atts) throws RemoteException, LedgerException;

  public Name[] list(Name name) throws RemoteException, LedgerException;

  public SearchResult[] search(Name root, Attributes atts, String[] outAtts, int scope) throws RemoteException, LedgerException;

  public SearchResult[] search(Name [] roots, Attributes atts, String[] outAtts, int scope) throws RemoteException, LedgerException;
}

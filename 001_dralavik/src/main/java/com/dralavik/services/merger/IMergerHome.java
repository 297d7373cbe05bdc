/*
 * EJB home whose create takes the document type and id that IMergerFactory passes in.
 */
package com.dralavik.services.merger;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for Merger EJB
 */
public interface IMergerHome extends EJBHome
{
    public IMerger create(String docType, String docId) throws RemoteException, CreateException;
}

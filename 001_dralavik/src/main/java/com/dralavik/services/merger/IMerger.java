/*
 * Remote EJB interface for a merger that is itself a distributed input stream and returns further
 * streams from its two lookup methods. Each method can fail with a data-access or an authorisation
 * exception as well as RemoteException.
 */
package com.dralavik.services.merger;

import com.dralavik.eds.dio.IDistributedInputStream;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;
import javax.naming.Name;

/**
 * Remote interface for Merger EJB
 */
public interface IMerger extends EJBObject, IDistributedInputStream {

    /**
     * Merges document / doc set together.
     */
    public IDistributedInputStream getDocument( 
	String            viewTypeName,
	Name[]            docSpecArray,
	String            vaultName,
	String            fileName,
	String            cacheURI,
	HashMap           params
    ) throws RemoteException, MergerDataAccessException, DataAuthException;

    /**
     * Differs from getDocument by taking a document id and explicit userId and pwd credentials
     * instead of a file name and cache URI.
     */
    public IDistributedInputStream getRawDocument( 
	String  viewTypeName,
	Name[]  docSpecArray,
	String  vaultName,
	String  docId,
	HashMap params,
	String  userId, 
	String  pwd
    ) throws RemoteException, MergerDataAccessException, DataAuthException;
}

/*
 * Home interface for the bulk publishing bean; IBulkPublisherFactory locates it and calls its
 * no-argument create.
 */
package com.dralavik.services.publishing.bulkpublisher;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
  * com.dralavik.services.publishing.bulkpublisher home interface for Enterprise Bean: BulkPublisherEJB
  */
public interface IBulkPublisherHome extends EJBHome {

    public IBulkPublisher create() throws CreateException, RemoteException;
}

/*
 * Remote EJB interface for bulk publishing. Every operation takes and returns a linkedtree Node,
 * so requests and results travel as trees.
 */
package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.services.publishing.PublishException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IBulkPublisher extends  EJBObject 
{
    public com.dralavik.util.linkedtree.Node initializePublish( 
                com.dralavik.util.linkedtree.Node input 
    ) throws RemoteException;

    public com.dralavik.util.linkedtree.Node initializeSingleViewPublish( 
                com.dralavik.util.linkedtree.Node input 
    ) throws java.rmi.RemoteException;

    /**
     * Only publish and delete also declare PublishException; the initialise and download
     * operations declare just RemoteException.
     */
    public com.dralavik.util.linkedtree.Node publish( 
                com.dralavik.util.linkedtree.Node input 
    ) throws java.rmi.RemoteException, PublishException;

    public com.dralavik.util.linkedtree.Node delete( 
                com.dralavik.util.linkedtree.Node input 
    ) throws java.rmi.RemoteException, PublishException;

    public com.dralavik.util.linkedtree.Node downloadViewSet( 
                com.dralavik.util.linkedtree.Node input 
    ) throws java.rmi.RemoteException;
}

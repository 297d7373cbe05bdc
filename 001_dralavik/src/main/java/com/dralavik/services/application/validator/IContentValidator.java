/*
 * Remote session-bean interface whose validate call maps a file node to a tree node.
 */
package com.dralavik.services.application.validator;

public interface IContentValidator extends javax.ejb.EJBObject {

	public com.dralavik.util.linkedtree.Node validate(com.dralavik.services.publishing.bulkpublisher.FileNode node)
		throws java.rmi.RemoteException;
}

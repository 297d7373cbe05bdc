package com.dralavik.services.versioning;

import com.dralavik.services.publishing.PublishException;
import com.dralavik.util.linkedtree.Node;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** 
 * This is the EJB Remote Interface for the BulkVersionManager EJB Component
 * This Manager is used to create a version of ProductNode and it sub-tree
 **/
public interface IBulkVersionManager extends javax.ejb.EJBObject
{
	/**
	* createVersions
	*  This method creates a version of product node
	*
	*@param p_srcNode a ProductNode object
	*@return Node the product node with status and message set in its views
	* @throw RemoteException
	* @throw PublishException whenever thre is a major error
	**/
	Node createVersions(Node p_srcNode) throws java.rmi.RemoteException, 
			com.dralavik.services.publishing.PublishException;
	/**
	* delete
	*  This method deletes the version sets of the product nodes below the given node,
	*  both their records and their files.
	* 
	*@param pNode Node whose children are ProductNodes
	*@return node node after deleting the VersionSets belonging to this node
	* @throw PublishException whenever thre is a major error
	**/
	Node delete(Node pNode)throws RemoteException, PublishException;
	
}// End of IBulkVersionManager

package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for FileFolderExplorer Folder node elements  </p>
 */


public class FolderNode extends Container {


	/**
	 * Constructor: Creates a new FolderNode  instance given  nodeName
	 * nodeDescription of the Node
	 *
	 *
	 * @exception  InvalidNameException  if nodeName is invalid
	 */
	public FolderNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
            
	}

	/**
	 * Method use to clone an FolderNode
	 *
	 * @param  clonedNode  an FolderNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		// Adds no state of its own, so cloning copies only what the base Container copies.
		super.cloneDataTo(clonedNode);
	}

	/**
	 * Method use to clone an instance of FolderNode
	 *
	 * @return an clone copy of invoking FolderNode instance
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current FolderNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		FolderNode clonedNode = null;
		try {
			// The clone is rebuilt from name and description, so a name the constructor rejects
			// turns into CloneNotSupportedException.
			clonedNode = new FolderNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
		return clonedNode;
	}
}

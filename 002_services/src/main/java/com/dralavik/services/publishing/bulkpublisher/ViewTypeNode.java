package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for the viewtypenode of the publishing tree
 */


public class ViewTypeNode extends Container {


	// Constructor
	public ViewTypeNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
	}

	/**
	 * Method use to clone an ViewTypeNode
	 *
	 * @param  clonedNode  an ViewTypeNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		super.cloneDataTo(clonedNode);
	}

	/**
	 * Method use to clone an instance of ViewTypeNode
	 *
	 * @return an clone copy of invoking ViewTypeNode instance
	 *
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current ViewTypeNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ViewTypeNode clonedNode = null;
		try {
			// Rebuilding through the constructor runs name validation again. A rejected name
			// becomes CloneNotSupportedException with the explanation and message joined.
			clonedNode = new ViewTypeNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
                return clonedNode;
	}

        public NodeIterable getViews()
        {
         // Delegates to ProductNode.ViewIterator, keeping only ViewNode entries. next() returns
         // null when none remain.
         return ProductNode.getAllViews(this);
        }
  }

package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for Application Folder node elements  </p>
 */


public class ApplicationNode extends Container {


	// Constructor
	public ApplicationNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
	}


	/**
	 * Yields only ViewTypeNode entries from Node.nodeIterator(this, 1). Other node types are
	 * skipped silently, and next() returns null at the end instead of throwing.
	 */
	public NodeIterable getViewTypeNodes() {

		return new NodeIterable() {

			NodeIterable nodeIterator = Node.nodeIterator(ApplicationNode.this, 1);
			Node peekedNode = null;

			// Reads ahead until a matching node is held in peekedNode. Repeated calls before
			// next() return true without consuming more nodes.
			public boolean hasNext() {
				// peek ahead to see if there's another.
				while (peekedNode == null && nodeIterator.hasNext()) {
					Node nextNode = nodeIterator.next();

					if (nextNode instanceof ViewTypeNode) {
						peekedNode = nextNode;
					}
				}
				return peekedNode != null;
			}

			public Node next() {
				// Works without a prior hasNext() call, because it triggers the read-ahead itself.
				if (peekedNode == null && !hasNext()) {
					return null;
				}

				Node nodeToReturn = peekedNode;
				peekedNode = null;
				return nodeToReturn;
			}

			// Reports the depth of the last node read from the underlying iterator, which is the
			// returned node until hasNext() reads further.
			public int depth() {

				return nodeIterator.depth();
			}
		};

	}

        
        /**
         * Returns the NodeIterable of all the viewset Nodes present in an
         * application
         *
         * @return <code>NodeIterable</code> of viewset nodes.
         */

        public NodeIterable getVersionSetNodes()
        {

		// Same read-ahead filter, keeping VersionSetNode entries from Node.nodeIterator(this, 3).
		return new NodeIterable() {

			NodeIterable nodeIterator = Node.nodeIterator(ApplicationNode.this, 3);
			Node peekedNode = null;

			public boolean hasNext() {
				// peek ahead to see if there's another.
				while (peekedNode == null && nodeIterator.hasNext()) {
					Node nextNode = nodeIterator.next();

					if (nextNode instanceof VersionSetNode) {
						peekedNode = nextNode;
					}
				}
				return peekedNode != null;
			}

			public Node next() {
				if (peekedNode == null && !hasNext()) {
					return null;
				}

				Node nodeToReturn = peekedNode;
				peekedNode = null;
				return nodeToReturn;
			}

			public int depth() {

				return nodeIterator.depth();
			}
		};

	}
        
        /**
         * Delegates to ProductNode.ViewIterator, which keeps only ViewNode entries.
         */
        public NodeIterable getViews()
        {
          return ProductNode.getAllViews(this);
        }


	/**
	 * Method use to clone an ApplicationNode
	 *
	 * @param  clonedNode  an ApplicationNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		super.cloneDataTo(clonedNode);
	}

	/**
	 * Method use to clone an instance of ApplicationNode
	 *
	 * @return an clone copy of invoking ApplicationNode instance
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current ApplicationNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ApplicationNode clonedNode = null;
		try {
			// Rebuilding through the constructor runs name validation again. An
			// InvalidNameException is rethrown as CloneNotSupportedException.
			clonedNode = new ApplicationNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
		return clonedNode;
	}
}

package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for Product Folder node elements  </p>
 */


public class ProductNode extends Container {


	// Constructor
	public ProductNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
	}

	/**
	 * Method use to clone an ProductNode
	 *
	 * @param  clonedNode  an ProductNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		super.cloneDataTo(clonedNode);
	}

	/**
	 * Method use to clone an instance of ProductNode
	 *
	 * @return an clone copy of invoking ProductNode instance
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current ProductNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ProductNode clonedNode = null;
		try {
			clonedNode = new ProductNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
		return clonedNode;
	}


        /**
         * Read-ahead filter over Node.nodeIterator(node, 4) that keeps only ViewNode entries.
         * ApplicationNode and ViewTypeNode share it through getAllViews.
         */
        public static class ViewIterator implements NodeIterable
        {
             NodeIterable nodeIterator;
             ViewNode peekedNode = null;

             public ViewIterator(Node node)
             {
               nodeIterator = Node.nodeIterator(node,4);
             }


            /**
             * Consumes non-view nodes until one is held. Calling it again before next() consumes
             * nothing more.
             */
            public boolean hasNext()
            {
              // peek ahead to see if there's another.
              while (peekedNode == null && nodeIterator.hasNext()) {
                      Node nextNode = nodeIterator.next();
                      if (nextNode instanceof ViewNode) {
                              peekedNode = (ViewNode) nextNode;
                      }
              }
              return peekedNode != null;
            }


	    /**
	     * Returns null at the end instead of throwing NoSuchElementException.
	     */
	    public Node next() {
		if (peekedNode == null && !hasNext()) {
			return null;
		}

		ViewNode nodeToReturn = peekedNode;
		peekedNode = null;
		return nodeToReturn;
	    }

    	    public int depth() {
		return nodeIterator.depth();
	     }


        }


        /**
         * Accepts any Node, not only a ProductNode. Each call gives an independent iterator.
         */
        public static NodeIterable getAllViews (Node productNode)
        {
           return new ViewIterator(productNode);
        }

        /**
         * Returns the all the viewset Nodes present in an
         * viewtypes of product node, recursively
         *
         * @return <code>NodeIterable</code> of viewset nodes.
         */
        public NodeIterable getVersionSetNodes()
        {

		// Same read-ahead filter, keeping VersionSetNode entries from Node.nodeIterator(this, 5).
		return new NodeIterable() {

			NodeIterable nodeIterator = Node.nodeIterator(ProductNode.this, 5);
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

        public NodeIterable getApplications()
        {
        // Returns every child without filtering by type, unlike the other getters here.
        return this.children();
        }


}

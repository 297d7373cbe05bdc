package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for the viewnode of the publishing tree
 */


public class ViewNode extends Container {


	/**
	 * Constructor: Creates a new ViewNode instance given  nodeName
         * and a description of the ViewNode
	 *
	 */
	public ViewNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
	}

	/**
	 * Method use to clone an ViewNode
	 *
	 * @param  clonedNode  an ViewNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		super.cloneDataTo(clonedNode);
	}

	/**
	 * Method use to clone an instance of ViewNode
	 *
	 * @return an clone copy of invoking ViewNode instance
	 *
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current ViewNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ViewNode clonedNode = null;
		try {
			// Rebuilt from name and description, so constructor validation runs again.
			clonedNode = new ViewNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
                return clonedNode;
	}


        /**
         * Read-ahead filter over Node.nodeIterator(this, 5) that keeps only VersionSetNode
         * entries. next() returns null once exhausted instead of throwing.
         */
        public NodeIterable getVersionSetNodes()
        {
           return new NodeIterable ()
           {
             NodeIterable nodeIterator = Node.nodeIterator(
               ViewNode.this, 5);
             Node peekedNode = null;

             // Skips non-matching nodes until one is held. Repeated calls before next() consume
             // nothing further.
             public boolean hasNext()
             {
               // peek ahead to see if there's another.
               while (peekedNode == null && nodeIterator.hasNext())
               {
                 Node nextNode = nodeIterator.next();
                 if (nextNode instanceof VersionSetNode)
                 {
                   peekedNode = nextNode;
                 }
               }
               return peekedNode != null;
             }


             public Node next()
             {
              if (peekedNode == null && !hasNext())
              {
                 return null;
              }
              Node nodeToReturn = peekedNode;
              peekedNode = null;
              return nodeToReturn;
             }
             // Depth of the last node read from the underlying iterator, which is the returned
             // node until hasNext() reads ahead.
             public int depth()
             {
               return nodeIterator.depth();
             }
           };

        }

        /**
         * Returns the NodeIterable of all the fIle Nodes below this ViewNode
         *
         * @return <code>NodeIterable</code> of file nodes.
         */

        public NodeIterable getFileNodes()
        {
           // Same walk as getVersionSetNodes, with the same argument 5, but keeping FileNode
           // entries. Each call starts a fresh walk.
           return new NodeIterable ()
           {
             NodeIterable nodeIterator = Node.nodeIterator(
               ViewNode.this, 5);
             Node peekedNode = null;

             public boolean hasNext()
             {
               // peek ahead to see if there's another.
               while (peekedNode == null && nodeIterator.hasNext())
               {
                 Node nextNode = nodeIterator.next();
                 if (nextNode instanceof FileNode)
                 {
                   peekedNode = nextNode;
                 }
               }
               return peekedNode != null;
             }


             public Node next()
             {
              if (peekedNode == null && !hasNext())
              {
                 return null;
              }
              Node nodeToReturn = peekedNode;
              peekedNode = null;
              return nodeToReturn;
             }
             public int depth()
             {
               return nodeIterator.depth();
             }
           };

        }

        /**
         * Returns the DDN name of the applicaiton.
         *
         * @return  DDN name of the application as a <CODE>String</CODE>.
         * @exception ViewsetDefinitionException if the view defnition
         * does not have <CODE>ApplicationNode</CODE> as parent's parent
         */
        public String getDDNName() throws ViewsetDefinitionException
        {
           // tree would be Application->ViewType->ViewNode
           Node appNode = this.getParent().getParent();
           // Casting assumes the grandparent is an ApplicationNode. A wrong node type becomes
           // ViewsetDefinitionException, while a null ancestor passes the cast and fails in
           // name().
           try
           {
             return ((ApplicationNode)appNode).name();
           }
           catch(ClassCastException e)
           {
            throw new ViewsetDefinitionException("The Viewset Definition is Invalid");
           }
        }
        
        /**
         * Returns the viewtype name of the view
         *
         * @return  name of the viewtype as a <CODE>String</CODE>.
         * @exception ViewsetDefinitionException if the view defnition
         * does not have <CODE>ViewTypeNode</CODE> as parent 
         */
        public String getViewTypeName() throws ViewsetDefinitionException
        {
           // The direct parent must be a ViewTypeNode. Any other type raises
           // ViewsetDefinitionException.
           Node viewTypeNode = this.getParent();
           try
           {
             return ((ViewTypeNode)viewTypeNode).name();
           }
           catch(ClassCastException e)
           {
            throw new ViewsetDefinitionException("The Viewset Definition is Invalid");
           }
        }
}

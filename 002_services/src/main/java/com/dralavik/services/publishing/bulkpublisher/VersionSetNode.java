package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.sql.Timestamp;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for viewset node elements
 */


public class VersionSetNode extends Container {

	/** string value store Description of the Viewset NODE*/
	private String description = "";
        /* Timestamp value of the vewiset publication*/
        private Timestamp timestamp = null;

	/**
	 * Constructor: Creates a new VersionSetNode instance given  nodeName
         * of the viewset  and a descripotion of the VersionNode
	 *
	 */
	public VersionSetNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
		this.description = nodeDescription;
	}

	/**
	 * Method use to clone an VersionSetNode
	 *
	 * @param  clonedNode  an VersionSetNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		// Copies description and timestamp after the base data. The clone shares the same
		// Timestamp object, so mutating it affects both nodes.
		super.cloneDataTo(clonedNode);
                ((VersionSetNode)clonedNode).setDescription(this.description);
                ((VersionSetNode)clonedNode).setTimeStamp(this.timestamp);

	}

	/**
	 * Method use to clone an instance of VersionSetNode
	 *
	 * @return an clone copy of invoking VersionsetNode instance
	 *
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current VersionSetNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		VersionSetNode clonedNode = null;
		try {
			// getDescription() returns this class's field, so the clone's base description becomes
			// that value rather than the original constructor argument.
			clonedNode = new VersionSetNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
                return clonedNode;
	}


        /**
         * Returns the DDN name of the applicaiton.
         *
         * @return  DDN name of the application as a <CODE>String</CODE>.
         * @exception ViewsetDefinitionException if the viewset defnition
         * does not have <CODE>ApplicationNode</CODE> as parent's parent parent
         */
        public String getDDNName() throws ViewsetDefinitionException
        {
           // tree would be Application->ViewType->ViewNode->VersionSetNode
           Node appNode = this.getParent().getParent().getParent();
           // Only a wrong node type reaches the catch. A null ancestor passes the cast and fails
           // in name() instead.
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
         * Returns the viewtype name of the viewset
         *
         * @return  name of the viewtype as a <CODE>String</CODE>.
         * @exception ViewsetDefinitionException if the viewset defnition
         * does not have <CODE>ViewTypeNode</CODE> as parent's parent 
         */
        public String getViewTypeName() throws ViewsetDefinitionException
        {
           // Two levels up: VersionSetNode to ViewNode to ViewTypeNode.
           Node viewTypeNode = this.getParent().getParent();
           try
           {
             return ((ViewTypeNode)viewTypeNode).name();
           }
           catch(ClassCastException e)
           {
            throw new ViewsetDefinitionException("The Viewset Definition is Invalid");
           }
        }

	/**
	 * Overrides the base getter with this class's field, set by the constructor and setDescription.
	 */
	public String getDescription() {
		return description;
        }

	public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Null until set. The value is stored and returned by reference.
         */
        public Timestamp getTimeStamp()
        {
          return timestamp;
        }

        public void setTimeStamp(Timestamp publicationTimestamp)
        {
          this.timestamp = publicationTimestamp;
        }

        /**
         * Returns the view name of the viewset
         *
         * @return  name of the viewset as a <CODE>String</CODE>.
         * @exception ViewsetDefinitionException if the viewset defnition
         * does not have <CODE>ViewNode</CODE> as parent
         */
        public String getViewName() throws ViewsetDefinitionException
        {
           // The direct parent must be a ViewNode. Any other type raises
           // ViewsetDefinitionException.
           Node viewNode = this.getParent();
           try
           {
             return ((ViewNode)viewNode).name();
           }
           catch(ClassCastException e)
           {
            throw new ViewsetDefinitionException("The Viewset Definition is Invalid");
           }
        }

        /**
         * Returns the view  node  of the viewset
         *
         * @return  <CODE>ViewNode</CODE> instance  of the viewset .
         * @exception ViewsetDefinitionException if the viewset defnition
         * does not have <CODE>ViewNode</CODE> as parent
         */
        public ViewNode getView() throws ViewsetDefinitionException
        {
          Node viewNode = this.getParent();
          try
          {
             // A null parent is returned as null, because casting null does not throw.
             return (ViewNode)viewNode;
          }
          catch(ClassCastException e)
          {
            throw new ViewsetDefinitionException("The Viewset Definition is" +
              "Invalid.Does not have ViewNode as parent");
          }
        }

        /**
         * Returns the NodeIterable of all the fIle Nodes for this viewset
         *
         * @return <code>NodeIterable</code> of file nodes.
         */
        public  NodeIterable getFileNodes()
        {
           // Read-ahead filter keeping FileNode entries from Node.nodeIterator(this, 1). next()
           // returns null once none remain.
           return new NodeIterable ()
           {
             NodeIterable nodeIterator = Node.nodeIterator(
               VersionSetNode.this, 1);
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


}

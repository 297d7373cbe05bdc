package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.ArchiveUtility;
import com.dralavik.util.FileUtility;
import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.ITreeBuilder;
import com.dralavik.util.linkedtree.Node;

import java.io.File;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (CompositeNode) Class for Archive nodes elements  </p>
 */


public class ArchiveNode extends Container {

	private FileUtility fileUtility;
        private ArchiveUtility archiveUtility;

	/**
	 * Constructor: Creates a new ArchiveNode instance given  a nodeName
	 * and nodeDescription
	 *
	 * @param  nodeName  a archive name as a String
	 * @param  nodeDescription description of the node
	 *
	 * @exception  InvalidNameException  if nodeName is invalid or not a .jar/.zip name
	 */
	public ArchiveNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
		// Runs after the base constructor, as Java requires super() first. The extension check
		// then decides whether the node is accepted.
		if(!checkArchiveFileName(nodeName)){
                  throw new InvalidNameException("invalid archive name");
                }
                // The FileUtility is bound to the default tree builder here, not to the builder
                // later passed to extract().
                fileUtility = new FileUtility(Node.getDefaultTreeBuilder());
	}

        /**
         * Builds the generic path node for archivePath, copies its link, validation and selection
         * state into a new ArchiveNode, and swaps that node into the same parent.
         */
        public static ArchiveNode createArchiveNode(String archivePath)
                                       throws InvalidNameException,CloneNotSupportedException
        {

                 FileUtility pathUtility = new FileUtility(Node.getDefaultTreeBuilder());
                 // Example: "/tmp/in/data.zip" with separator "/" gives the name "data.zip". A
                 // path without a separator uses the whole string.
                 ArchiveNode createdArchiveNode = new ArchiveNode(archivePath.substring(archivePath.lastIndexOf(File.separator) + 1),"");


                 Node archiveNode = pathUtility.createFilePathNode(archivePath);
                 createdArchiveNode.setLinkedNode(archiveNode.getLinkedNode());
                 // new String() throws NullPointerException if the path node has no validation
                 // message.
                 createdArchiveNode.setValidationMessage(new String(archiveNode.getValidationMessage()));
                 createdArchiveNode.setValidationStatus(archiveNode.getValidationStatus());
                 createdArchiveNode.setSelectionStatus(archiveNode.getSelectionStatus());
                 createdArchiveNode.setLinkedObject(archiveNode.getLinkedObject());
                 // The parent is captured before removal so the archive node can take the path
                 // node's place.
                 Node parentNode = archiveNode.getParent();

                 // replace the generic path node with the archive node
                 parentNode.remove(archiveNode.name());

                 return (ArchiveNode)parentNode.add(createdArchiveNode);

        }


	public void setExtractLocation(String extractDirectory){
          Node extractFileNode = null;
          try
          {
            // On failure the stack trace is printed and the linked node becomes null, clearing any
            // earlier location.
            extractFileNode = fileUtility.createFilePathNode(extractDirectory);
          }
          catch (InvalidNameException e)
          {
            e.printStackTrace();
          }
          catch (CloneNotSupportedException e)
          {
            e.printStackTrace();
          }
          setLinkedNode(extractFileNode);
        }

	/**
	 * The extract location shares the linked-node slot that createArchiveNode fills.
	 */
	public Node getExtractLocation(){
          return getLinkedNode();
        }

	public boolean extract(ITreeBuilder treeBuilder){

          // A fresh ArchiveUtility is made on every call, using the caller's builder.
          archiveUtility = new ArchiveUtility(treeBuilder);
          return archiveUtility.unpack(this);
        }

	/**
	 * Method use to clone an ArchiveNode
	 *
	 * @param  clonedNode  an ArchiveNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		// The clone shares this FileUtility instance. archiveUtility is not copied.
		super.cloneDataTo(clonedNode);
                ((ArchiveNode)clonedNode).fileUtility = this.fileUtility;
	}

	/**
	 * Method use to clone an instance of ArchiveNode
	 *
	 * @return an clone copy of invoking ArchiveNode instance
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current ArchiveNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ArchiveNode clonedNode = null;
		try {
			clonedNode = new ArchiveNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
		return clonedNode;
	}

    /**
	 * Method use to check if given archive file node has a jar/zip node name
	 *
	 * @param  nodeName name of the file node
	 *
	 * @return  true if its a .jar or .zip node else false
	 *
	 */
	private static boolean checkArchiveFileName(String nodeName) {
		boolean isArchive = false;
		int dotposn = 0;
		String fileextension = null;


		// With no dot, lastIndexOf gives -1 and the whole name is tested, so a bare "zip" passes.
		// "a.tar.gz" yields "gz" and fails, while "Data.JAR" passes because case is ignored.
		dotposn = (nodeName.lastIndexOf("."));
		fileextension = nodeName.substring((dotposn + 1));


		if ((fileextension.equalsIgnoreCase("jar") || fileextension.equalsIgnoreCase("zip"))) {
			isArchive = true;
		}

		return isArchive;
	}
}

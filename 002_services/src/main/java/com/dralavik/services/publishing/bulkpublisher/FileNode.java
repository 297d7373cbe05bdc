package com.dralavik.services.publishing.bulkpublisher;

import com.dralavik.util.linkedtree.Leaf;
import com.dralavik.util.linkedtree.Node;

import javax.naming.InvalidNameException;

/**
 * <p>Tree node (LeafNode) Class for FileFolderExplorer File node elements  </p>
 */


public class FileNode extends Leaf {

	/**
	 * string value of filetype name
	 */
	private String fileType;
	/**
	 * string value of contenthandler
	 */
	private String contenthandler;

	/**
	 * Constructor: Creates a new FileNode instance given nodeName
	 * and nodeDescription
	 *
	 * @exception  InvalidNameException  if nodeName is invalid
	 */
	public FileNode(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription);
		
	}
	
	/**
	 * Set File Type Name of given FileNode Object
	 * 
	 */
	public void setFileType(String filetype) {

		this.fileType = filetype;
	}
	
	/**
	 * Null until setFileType is called.
	 */
	public String getFileType() {
           
              return fileType;
	}

	public void setContentHandler( String contenthandler){

              this.contenthandler = contenthandler;
	}

	/**
	 * Null until setContentHandler is called.
	 */
	public String getContentHandler( ){

		return contenthandler;
	}

	/**
	 * Method use to clone an FileNode
	 *
	 * @param  clonedNode  an FileNode instance
	 *
	 */
	@Override
	protected void cloneDataTo(Node clonedNode) {
		// Copies both string fields after the base data. They stay null on the clone if they were
		// never set on this node.
		super.cloneDataTo(clonedNode);
            ((FileNode)clonedNode).setContentHandler(this.contenthandler );
               ((FileNode)clonedNode).setFileType(this.fileType );
	}

	/**
	 * Method use to clone an instance of FileNode
	 *
	 * @return an clone copy of invoking FileNode instance
	 *
	 * @exception  CloneNotSupportedException  if there is a problem with cloning the
	 *                         current FileNode instance, or its nodeName is illegal .
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		FileNode clonedNode = null;
		try {
			// Rebuilding through the constructor runs name validation again before the fields are
			// copied. A rejected name becomes CloneNotSupportedException.
			clonedNode = new FileNode(this.name(), this.getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getExplanation() + ".\n" + ine.getMessage());
		}
		this.cloneDataTo(clonedNode);
		return clonedNode;
	}

}

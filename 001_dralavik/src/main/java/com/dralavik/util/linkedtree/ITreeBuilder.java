package com.dralavik.util.linkedtree;

import java.io.File;

import javax.naming.InvalidNameException;

/**
 * Makes the node that stands for a file: a container for a folder, a leaf otherwise, named after
 * the file and linked to it.
 */
public interface ITreeBuilder {

	public Node createNode(File file) throws InvalidNameException, CloneNotSupportedException;
}

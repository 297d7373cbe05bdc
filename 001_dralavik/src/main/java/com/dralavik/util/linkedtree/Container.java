/*
 * Makes nodes that can hold children, and copies one together with its whole subtree when cloned.
 */
package com.dralavik.util.linkedtree;

import javax.naming.InvalidNameException;

/**
 * A node that holds children.
 */
public class Container extends Node {

	public Container(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription, true);
	}

	public Object clone() throws CloneNotSupportedException {
		Container clonedNode;
		try {
			clonedNode = new Container(name(), getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getMessage());
		}
		// Copies the links and status, then adds a clone of each child below the copy.
		cloneDataTo(clonedNode);
		return clonedNode;
	}
}

/*
 * Makes nodes that hold no children, so calling add on one throws InvalidNameException.
 */
package com.dralavik.util.linkedtree;

import javax.naming.InvalidNameException;

/**
 * A node without children.
 */
public class Leaf extends Node {

	public Leaf(String nodeName, String nodeDescription) throws InvalidNameException {
		super(nodeName, nodeDescription, false);
	}

	public Object clone() throws CloneNotSupportedException {
		Leaf clonedNode;
		try {
			// The name already passed the non-empty check, so the copy takes the same name and
			// description.
			clonedNode = new Leaf(name(), getDescription());
		} catch (InvalidNameException ine) {
			throw new CloneNotSupportedException(ine.getMessage());
		}
		cloneDataTo(clonedNode);
		return clonedNode;
	}
}

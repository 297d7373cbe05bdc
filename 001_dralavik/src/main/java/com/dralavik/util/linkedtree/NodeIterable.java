package com.dralavik.util.linkedtree;

/**
 * Walks nodes one at a time; next() returns null once none remain.
 */
public interface NodeIterable {

	public boolean hasNext();

	public Node next();

	/**
	 * The depth, below the node the walk started from, of the node last returned (1 for its
	 * children).
	 */
	public int depth();
}

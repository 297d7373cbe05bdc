package com.dralavik.util.linkedtree;

import com.dralavik.util.ValidationStatusEnum;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InvalidNameException;

/**
 * A node of a linked tree: a name and description, a parent, children for containers, a linked
 * node and a linked object (the file it stands for), and validation and selection status. Trees
 * are Serializable, so they travel to the beans by value.
 */
public abstract class Node implements Serializable, Cloneable {

	private String name;
	private String description;
	private Node parent;
	/** null for a leaf */
	private List<Node> children;
	private Node linkedNode;
	private Object linkedObject;
	private String validationMessage;
	private ValidationStatusEnum validationStatus;
	private boolean selectionStatus;

	protected Node(String name, String description, boolean container) throws InvalidNameException {
		checkName(name);
		this.name = name;
		this.description = description;
		if (container) {
			children = new ArrayList<Node>();
		}
	}

	private static void checkName(String name) throws InvalidNameException {
		if (name == null || name.length() == 0) {
			throw new InvalidNameException("A node needs a name");
		}
	}

	public String name() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Node getParent() {
		return parent;
	}

	/**
	 * Renames this node, which keeps its place; a sibling of that name is an error.
	 */
	public Node rename(String newName) throws InvalidNameException {
		checkName(newName);
		if (parent != null && !newName.equals(name) && parent.child(newName) != null) {
			throw new InvalidNameException(newName + " already exists in " + parent.name());
		}
		name = newName;
		return this;
	}

	/**
	 * Adds child below this container and returns it; a child of the same name is an error.
	 */
	public Node add(Node child) throws InvalidNameException {
		if (children == null) {
			throw new InvalidNameException(name + " is a leaf");
		}
		if (child(child.name()) != null) {
			throw new InvalidNameException(child.name() + " already exists in " + name);
		}
		child.parent = this;
		children.add(child);
		return child;
	}

	/**
	 * Removes the child of that name and returns it, or null if there is none.
	 */
	public Node remove(String childName) {
		Node child = child(childName);
		if (child != null) {
			children.remove(child);
			child.parent = null;
		}
		return child;
	}

	private Node child(String childName) {
		for (int i = 0; children != null && i < children.size(); i++) {
			if (children.get(i).name().equals(childName)) {
				return children.get(i);
			}
		}
		return null;
	}

	/**
	 * The children of this node (none for a leaf).
	 */
	public NodeIterable children() {
		return nodeIterator(this, 1);
	}

	public Node getLinkedNode() {
		return linkedNode;
	}

	public void setLinkedNode(Node linkedNode) {
		this.linkedNode = linkedNode;
	}

	public Object getLinkedObject() {
		return linkedObject;
	}

	public void setLinkedObject(Object linkedObject) {
		this.linkedObject = linkedObject;
	}

	public String getValidationMessage() {
		return validationMessage;
	}

	public void setValidationMessage(String validationMessage) {
		this.validationMessage = validationMessage;
	}

	public ValidationStatusEnum getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(ValidationStatusEnum validationStatus) {
		this.validationStatus = validationStatus;
	}

	public boolean getSelectionStatus() {
		return selectionStatus;
	}

	public void setSelectionStatus(boolean selectionStatus) {
		this.selectionStatus = selectionStatus;
	}

	/**
	 * A copy of this node and of the subtree below it.
	 */
	public abstract Object clone() throws CloneNotSupportedException;

	/**
	 * Copies this node's links, status and children (cloned) to clonedNode.
	 */
	protected void cloneDataTo(Node clonedNode) {
		clonedNode.linkedNode = linkedNode;
		clonedNode.linkedObject = linkedObject;
		clonedNode.validationMessage = validationMessage;
		clonedNode.validationStatus = validationStatus;
		clonedNode.selectionStatus = selectionStatus;
		for (int i = 0; children != null && i < children.size(); i++) {
			try {
				clonedNode.add((Node) children.get(i).clone());
			} catch (Exception e) {
				throw new IllegalStateException(e.toString());
			}
		}
	}

	/**
	 * Walks the subtree below node depth first, down to depth levels (its children are at depth
	 * 1).
	 */
	public static NodeIterable nodeIterator(final Node node, final int depth) {
		return new NodeIterable() {
			/** the nodes still to visit, with their depths */
			private final ArrayList<Node> stack = new ArrayList<Node>();
			private final ArrayList<Integer> depths = new ArrayList<Integer>();
			private int lastDepth = 0;

			{
				push(node, 0);
			}

			private void push(Node parent, int parentDepth) {
				if (parent.children != null && parentDepth < depth) {
					for (int i = parent.children.size() - 1; i >= 0; i--) {
						stack.add(parent.children.get(i));
						depths.add(Integer.valueOf(parentDepth + 1));
					}
				}
			}

			public boolean hasNext() {
				return !stack.isEmpty();
			}

			public Node next() {
				if (stack.isEmpty()) {
					return null;
				}
				Node next = stack.remove(stack.size() - 1);
				lastDepth = depths.remove(depths.size() - 1).intValue();
				push(next, lastDepth);
				return next;
			}

			public int depth() {
				return lastDepth;
			}
		};
	}

	/**
	 * The builder of generic nodes: a Container for a folder, a Leaf otherwise.
	 */
	public static ITreeBuilder getDefaultTreeBuilder() {
		return new DefaultTreeBuilder();
	}

	private static class DefaultTreeBuilder implements ITreeBuilder, Serializable {

		public Node createNode(File file) throws InvalidNameException {
			String fileName = file.getName().length() > 0 ? file.getName() : file.getPath();
			Node node = file.isDirectory() ? (Node) new Container(fileName, "") : new Leaf(fileName, "");
			node.setLinkedObject(file);
			return node;
		}
	}

	public String toString() {
		return name;
	}
}

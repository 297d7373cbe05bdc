package com.dralavik.util;

import com.dralavik.util.linkedtree.ITreeBuilder;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts zip and jar archives that nodes stand for. Serializable, as the nodes that keep one
 * travel by value.
 */
public class ArchiveUtility implements Serializable {

	private final ITreeBuilder treeBuilder;

	public ArchiveUtility(ITreeBuilder treeBuilder) {
		this.treeBuilder = treeBuilder;
	}

	/**
	 * Extracts the archive archiveNode is linked to into the folder its linked node (the extract
	 * location) stands for, and adds a node for each extracted entry below archiveNode. Returns
	 * false if that fails.
	 */
	public boolean unpack(Node archiveNode) {
		try {
			File folder = (File) archiveNode.getLinkedNode().getLinkedObject();
			ZipFile zip = new ZipFile((File) archiveNode.getLinkedObject());
			try {
				for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
					ZipEntry entry = (ZipEntry) entries.nextElement();
					File target = new File(folder, entry.getName());
					if (entry.isDirectory()) {
						target.mkdirs();
					} else {
						target.getParentFile().mkdirs();
						Files.copy(zip.getInputStream(entry), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					addNodes(archiveNode, folder, entry.getName());
				}
			} finally {
				zip.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Adds the nodes for the entry's path below archiveNode, reusing those already there.
	 */
	private void addNodes(Node archiveNode, File folder, String entryName) throws Exception {
		Node parent = archiveNode;
		File file = folder;
		String[] names = entryName.split("/");
		for (int i = 0; i < names.length; i++) {
			if (names[i].length() > 0) {
				file = new File(file, names[i]);
				Node child = find(parent, names[i]);
				parent = child != null ? child : parent.add(treeBuilder.createNode(file));
			}
		}
	}

	private static Node find(Node parent, String name) {
		for (NodeIterable children = parent.children(); children.hasNext();) {
			Node child = children.next();
			if (child.name().equals(name)) {
				return child;
			}
		}
		return null;
	}
}

package com.dralavik.util;

import com.dralavik.util.linkedtree.ITreeBuilder;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.transaction.RollbackException;

/**
 * File operations on linked trees. A node stands for the file its linked object names; a node's
 * folder is the folder of its nearest ancestor linked to a folder, plus the names of the nodes in
 * between. Serializable, as the nodes that keep one travel by value.
 */
public class FileUtility implements Serializable {

	private final ITreeBuilder treeBuilder;

	public FileUtility(ITreeBuilder treeBuilder) {
		this.treeBuilder = treeBuilder;
	}

	/**
	 * The folder node stands for below its nearest ancestor linked to a folder, or null if none
	 * is.
	 */
	private static File folderOf(Node node) {
		String path = node.name();
		for (Node ancestor = node.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
			Object linked = ancestor.getLinkedObject();
			if (linked instanceof File && ((File) linked).isDirectory()) {
				return new File((File) linked, path);
			}
			path = ancestor.name() + File.separator + path;
		}
		return null;
	}

	/**
	 * Copies each file linked below node into the folder its node stands for. A linked file that
	 * does not exist or has no such folder is a failure. Failures show at commit; rollback removes
	 * what the copy wrote.
	 */
	public IFileTransaction copy(Node node) {
		final List<File> written = new ArrayList<File>();
		IOException failure = null;
		NodeIterable nodes = Node.nodeIterator(node, Integer.MAX_VALUE);
		try {
			while (nodes.hasNext()) {
				Node next = nodes.next();
				Object linked = next.getLinkedObject();
				File target = folderOf(next);
				if (linked instanceof File && !((File) linked).isDirectory()) {
					if (!((File) linked).isFile() || target == null) {
						throw new IOException("Cannot copy " + linked);
					}
					makeFolders(target.getParentFile(), written);
					Files.copy(((File) linked).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					written.add(target);
				}
			}
		} catch (IOException e) {
			failure = e;
		}
		final IOException copyFailure = failure;
		return new IFileTransaction() {
			public void commit() throws RollbackException {
				if (copyFailure != null) {
					throw new RollbackException("Copy failed: " + copyFailure);
				}
			}

			public void rollback() {
				for (int i = written.size() - 1; i >= 0; i--) {
					written.get(i).delete();
				}
			}
		};
	}

	private static void makeFolders(File folder, List<File> written) throws IOException {
		if (!folder.isDirectory()) {
			makeFolders(folder.getParentFile(), written);
			if (!folder.mkdir()) {
				throw new IOException("Cannot create " + folder);
			}
			written.add(folder);
		}
	}

	/**
	 * Removes the folder node stands for, with all it holds.
	 */
	public void bulkDelete(Node node) throws IOException {
		File folder = folderOf(node);
		if (folder == null || !folder.exists()) {
			throw new IOException("No folder for " + node.name());
		}
		delete(folder);
	}

	private static void delete(File file) throws IOException {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		if (!file.delete()) {
			throw new IOException("Cannot delete " + file);
		}
	}

	/**
	 * Builds the nodes from the root down to path and returns the last, linked to its file, with
	 * a validation message and status telling whether the file exists.
	 */
	public Node createFilePathNode(String path) throws InvalidNameException, CloneNotSupportedException {
		File file = new File(path).getAbsoluteFile();
		List<File> files = new ArrayList<File>();
		for (File f = file; f != null; f = f.getParentFile()) {
			files.add(0, f);
		}
		Node node = null;
		for (int i = 0; i < files.size(); i++) {
			Node child = treeBuilder.createNode(files.get(i));
			node = node == null ? child : node.add(child);
		}
		if (file.exists()) {
			node.setValidationMessage(path + " exists");
			node.setValidationStatus(ValidationStatusEnum.VALID);
		} else {
			node.setValidationMessage(path + " does not exist");
			node.setValidationStatus(ValidationStatusEnum.INVALID);
		}
		return node;
	}
}

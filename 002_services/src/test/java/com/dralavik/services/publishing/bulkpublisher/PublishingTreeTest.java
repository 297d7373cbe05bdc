/*
 * Checks the bulk-publishing node tree. It covers the typed iterators each node kind offers, the
 * names a version set finds by walking up its ancestors, cloning of every node kind with its data,
 * and an archive node that unpacks a zip file into child nodes. Trees are built in memory with
 * add, which returns the added node so calls can be chained. Only the archive test touches disk,
 * inside a TemporaryFolder that JUnit creates and deletes for each test.
 */
package com.dralavik.services.publishing.bulkpublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InvalidNameException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PublishingTreeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Joins the names of the remaining nodes with commas and uses up the iterator, so a.xml then
	 * b.xml gives "a.xml,b.xml". The final assert expects next() past the end to return null
	 * rather than throw.
	 */
	private static String names(NodeIterable nodes) {
		StringBuffer out = new StringBuffer();
		while (nodes.hasNext())
			out.append(out.length() == 0 ? "" : ",").append(nodes.next().name());
		assertNull(nodes.next());
		return out.toString();
	}

	@Test
	public void treeIteratorsAndNames() throws Exception {
		// The tree is product/d1/statements/{summary/set1/{a.xml,b.xml}, detail/set2/c.xml} plus a
		// folder d1/other.
		ProductNode product = new ProductNode("product", "");
		ApplicationNode app = (ApplicationNode) product.add(new ApplicationNode("d1", ""));
		ViewTypeNode type = (ViewTypeNode) app.add(new ViewTypeNode("statements", ""));
		FolderNode other = (FolderNode) app.add(new FolderNode("other", ""));
		ViewNode view = (ViewNode) type.add(new ViewNode("summary", ""));
		VersionSetNode set1 = (VersionSetNode) view.add(new VersionSetNode("set1", ""));
		set1.add(new FileNode("a.xml", ""));
		set1.add(new FileNode("b.xml", ""));
		ViewNode detail = (ViewNode) type.add(new ViewNode("detail", ""));
		((VersionSetNode) detail.add(new VersionSetNode("set2", ""))).add(new FileNode("c.xml", ""));

		// The iterators search the whole subtree in insertion order, so the product sees sets from
		// both views.
		assertEquals("set1,set2", names(product.getVersionSetNodes()));
		assertEquals("summary,detail", names(ProductNode.getAllViews(product)));
		assertEquals("d1", names(product.getApplications()));
		assertEquals("statements", names(app.getViewTypeNodes()));
		assertEquals("set1,set2", names(app.getVersionSetNodes()));
		assertEquals("summary,detail", names(app.getViews()));
		assertEquals("summary,detail", names(type.getViews()));
		assertEquals("set1", names(view.getVersionSetNodes()));
		// The view's file iterator goes down through set1 to reach its files.
		assertEquals("a.xml,b.xml", names(view.getFileNodes()));
		assertEquals("a.xml,b.xml", names(set1.getFileNodes()));
		// nodeIterator(product, 3) walks depth-first to depth 3: d1 is at depth 1, statements at 2
		// and summary at 3.
		NodeIterable walk = Node.nodeIterator(product, 3);
		assertEquals("d1", walk.next().name());
		assertEquals(1, walk.depth());
		assertEquals("statements", walk.next().name());
		assertEquals("summary", walk.next().name());
		assertEquals(3, walk.depth());

		// set1 gets the DDN, view type and view names from its ancestors d1, statements and
		// summary.
		assertEquals("d1", set1.getDDNName());
		assertEquals("statements", set1.getViewTypeName());
		assertEquals("summary", set1.getViewName());
		assertSame(view, set1.getView());
		assertEquals("d1", view.getDDNName());
		assertEquals("statements", view.getViewTypeName());
		// A version set under a folder has no view above it, so the view lookups throw
		// ViewsetDefinitionException.
		VersionSetNode stray = (VersionSetNode) other.add(new VersionSetNode("stray", ""));
		try {
			stray.getViewName();
			fail();
		} catch (ViewsetDefinitionException e) {
		}
		try {
			stray.getView();
			fail();
		} catch (ViewsetDefinitionException e) {
		}
		try {
			// A second child named summary under the same parent is refused with
			// InvalidNameException.
			type.add(new ViewNode("summary", ""));
			fail();
		} catch (InvalidNameException e) {
		}
	}

	@Test
	public void clonesKeepTheirData() throws Exception {
		VersionSetNode set = new VersionSetNode("set", "");
		set.setDescription("monthly");
		Timestamp time = new Timestamp(1600000000000L);
		set.setTimeStamp(time);
		FileNode file = (FileNode) set.add(new FileNode("a.xml", ""));
		file.setFileType("statement");
		file.setContentHandler("handler");
		file.setLinkedObject(new File("/tmp/a.xml"));

		// The clone is deep: the description and timestamp are kept, and the child file node is a
		// new object that still carries its type, handler and linked file.
		VersionSetNode copy = (VersionSetNode) set.clone();
		assertEquals("monthly", copy.getDescription());
		assertEquals(time, copy.getTimeStamp());
		FileNode fileCopy = (FileNode) copy.getFileNodes().next();
		assertNotSame(file, fileCopy);
		assertEquals("statement", fileCopy.getFileType());
		assertEquals("handler", fileCopy.getContentHandler());
		assertEquals(new File("/tmp/a.xml"), fileCopy.getLinkedObject());
		// Every other node kind must clone to its own runtime class and keep its description and
		// validation message.
		Node[] kinds = { new ProductNode("p", "d"), new ApplicationNode("a", "d"), new ViewTypeNode("t", "d"),
			new ViewNode("v", "d"), new FolderNode("f", "d"), new ArchiveNode("z.zip", "d") };
		for (int i = 0; i < kinds.length; i++) {
			kinds[i].setValidationMessage("checked");
			Node clone = (Node) kinds[i].clone();
			assertEquals(kinds[i].getClass(), clone.getClass());
			assertEquals("d", clone.getDescription());
			assertEquals("checked", clone.getValidationMessage());
		}
	}

	@Test
	public void archiveNodeExtractsItsEntries() throws Exception {
		// The zip holds a top-level entry and one inside a subdirectory, so extraction has to
		// create folder nodes as well.
		File zip = folder.newFile("data.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("a.txt"));
		out.write("alpha".getBytes());
		out.putNextEntry(new ZipEntry("dir/b.txt"));
		out.write("beta".getBytes());
		out.close();
		File target = folder.newFolder("out");

		// createArchiveNode takes the file name as the node name, links the absolute file, and
		// sets as parent a node named after the containing folder.
		ArchiveNode archive = ArchiveNode.createArchiveNode(zip.getPath());
		assertEquals("data.zip", archive.name());
		assertEquals(zip.getAbsoluteFile(), archive.getLinkedObject());
		assertEquals(folder.getRoot().getName(), archive.getParent().name());
		archive.setExtractLocation(target.getPath());
		assertEquals(target.getAbsoluteFile(), archive.getExtractLocation().getLinkedObject());
		assertTrue(archive.extract(Node.getDefaultTreeBuilder()));
		assertTrue(new File(target, "dir/b.txt").isFile());
		// The walk is pre-order to depth 2, so b.txt follows its folder dir.
		assertEquals("a.txt,dir,b.txt", names(Node.nodeIterator(archive, 2)));

		// A location under the zip file, which is a regular file, cannot be made into a folder,
		// and extract reports this by returning false rather than throwing.
		archive.setExtractLocation(zip.getPath() + "/nowhere");
		assertFalse(archive.extract(Node.getDefaultTreeBuilder()));
		try {
			// data.zip and z.zip are accepted, while data.txt is refused with
			// InvalidNameException.
			new ArchiveNode("data.txt", "");
			fail();
		} catch (InvalidNameException e) {
		}
	}
}

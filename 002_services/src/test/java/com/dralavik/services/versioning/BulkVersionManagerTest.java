/*
 * Tests the bulk version manager, which publishes a node tree of version sets into the versioning
 * store and a folder on disk, and deletes them again. Each test builds
 * product/ddn/vt/view/set/file trees in a fresh temporary folder, with file nodes linked to small
 * XML sources, and then calls createVersions. It then checks through IVersionManager which final
 * version sets exist and which copies are on disk. The failure tests expect a PublishException and
 * nothing left behind: no final version set and, for a missing source, no folder. TestContainer
 * starts the embedded container and schema once per JVM.
 */
package com.dralavik.services.versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralavik.services.publishing.PublishException;
import com.dralavik.services.publishing.bulkpublisher.ApplicationNode;
import com.dralavik.services.publishing.bulkpublisher.FileNode;
import com.dralavik.services.publishing.bulkpublisher.FolderNode;
import com.dralavik.services.publishing.bulkpublisher.ProductNode;
import com.dralavik.services.publishing.bulkpublisher.VersionSetNode;
import com.dralavik.services.publishing.bulkpublisher.ViewNode;
import com.dralavik.services.publishing.bulkpublisher.ViewTypeNode;
import com.dralavik.util.ValidationStatusEnum;
import com.dralavik.util.linkedtree.Container;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.io.File;
import java.io.FileWriter;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BulkVersionManagerTest {

	/**
	 * Every lookup asks for final version sets only.
	 */
	private static final int FINAL = IVersionManager.VERSET_STATUS_FINAL;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		TestContainer.start();
	}

	/**
	 * Writes "<name/>" into a new temporary file; the tests depend on the file existing and on its
	 * name, not on its content.
	 */
	private File source(String name) throws Exception {
		File file = folder.newFile(name);
		FileWriter out = new FileWriter(file);
		out.write("<" + name + "/>");
		out.close();
		return file;
	}

	/** product (linked to root) / ddn / vt / view / set, one per view name */
	private static ViewTypeNode tree(ProductNode product, File root, String ddn) throws Exception {
		// The product's linked folder is the publishing root, under which the tests expect the
		// copies as ddn/vt/view/folder/file.
		product.setLinkedObject(root);
		return (ViewTypeNode) product.add(new ApplicationNode(ddn, "")).add(new ViewTypeNode("vt", ""));
	}

	private static VersionSetNode set(Node parent, String view, String setName) throws Exception {
		// Each call adds a new ViewNode, so each view name can be used only once under a parent.
		return (VersionSetNode) parent.add(new ViewNode(view, "")).add(new VersionSetNode(setName, ""));
	}

	private static void file(VersionSetNode set, File source, String type) throws Exception {
		FileNode file = (FileNode) set.add(new FileNode(source.getName(), ""));
		file.setLinkedObject(source);
		// The file type is the key that getVersionedObj uses to fetch this document later.
		file.setFileType(type);
	}

	@Test
	public void createsThenDeletesVersionSetsAndTheirFiles() throws Exception {
		File root = folder.newFolder("publish");
		ProductNode product = new ProductNode("product", "");
		ViewTypeNode type = tree(product, root, "bulk");
		file(set(type, "v1", "new1"), source("a.xml"), "statement");
		file(set(type, "v2", "new2"), source("b.xml"), "summary");
		IBulkVersionManager bulk = IBulkVersionManagerFactory.create(null);

		ProductNode result = (ProductNode) bulk.createVersions(product);
		IVersionManager vm = IVersionManagerFactory.create();
		IVersionSetReader reader = vm.openVersionSet(System.currentTimeMillis(), "bulk", "vt", "v1", FINAL);
		// The version set's folder is named from its timestamp; the pattern below expects 14
		// digits.
		String folderName = new VersionSet().getFolderName(new Timestamp(reader.getTimeStamp()));
		// The stored data is the path of the copy relative to the root, and the copy must exist
		// there.
		assertEquals("bulk/vt/v1/" + folderName + "/a.xml", reader.getVersionedObj("statement").getData());
		assertTrue(new File(root, "bulk/vt/v1/" + folderName + "/a.xml").isFile());
		assertTrue(vm.openVersionSet(System.currentTimeMillis(), "bulk", "vt", "v2", FINAL)
			.getVersionedObj("summary").getData().matches("bulk/vt/v2/[0-9]{14}/b.xml"));
		// Every view in the returned tree must be marked VALID with the success message.
		NodeIterable views = ProductNode.getAllViews(result);
		while (views.hasNext()) {
			Node view = views.next();
			assertEquals(ValidationStatusEnum.VALID, view.getValidationStatus());
			assertEquals("Publishing successful", view.getValidationMessage());
		}
		// The returned set node is named after its folder, not new1.
		assertEquals(folderName, result.getVersionSetNodes().next().name());

		ProductNode toDelete = new ProductNode("product", "");
		set(tree(toDelete, root, "bulk"), "v1", String.valueOf(reader.getTimeStamp()));
		Container top = new Container("top", "");
		top.add(toDelete);
		bulk.delete(top);
		// After the delete, v1 has no final set and no folder, while v2 is left alone.
		assertNull(vm.openVersionSet(System.currentTimeMillis(), "bulk", "vt", "v1", FINAL));
		assertFalse(new File(root, "bulk/vt/v1/" + folderName).exists());
		assertTrue(new File(root, "bulk/vt/v2").isDirectory());
	}

	@Test
	public void aVersionSetOutsideAViewRecordsNothing() throws Exception {
		File root = folder.newFolder("publish");
		ProductNode product = new ProductNode("product", "");
		ViewTypeNode type = tree(product, root, "broken");
		file(set(type, "v1", "new1"), source("a.xml"), "statement");
		// The stray set under a folder has no view above it; the PublishException must keep even
		// the valid v1 set from being recorded.
		type.add(new FolderNode("folder", "")).add(new VersionSetNode("stray", ""));
		try {
			IBulkVersionManagerFactory.create(null).createVersions(product);
			fail();
		} catch (PublishException e) {
		}
		assertNull(IVersionManagerFactory.create().openVersionSet(System.currentTimeMillis(), "broken", "vt", "v1", FINAL));
	}

	@Test
	public void aMissingSourceFileRollsBackTheRecordsAndTheCopies() throws Exception {
		File root = folder.newFolder("publish");
		ProductNode product = new ProductNode("product", "");
		VersionSetNode set = set(tree(product, root, "missing"), "v1", "new1");
		file(set, source("a.xml"), "statement");
		// gone.xml is never created, so publishing fails after a.xml; the expectation is that
		// neither a record nor any copy is kept, and not even the missing folder exists.
		file(set, new File(folder.getRoot(), "gone.xml"), "summary");
		try {
			IBulkVersionManagerFactory.create(null).createVersions(product);
			fail();
		} catch (PublishException e) {
		}
		assertNull(IVersionManagerFactory.create().openVersionSet(System.currentTimeMillis(), "missing", "vt", "v1", FINAL));
		assertFalse(new File(root, "missing").exists());
	}
}

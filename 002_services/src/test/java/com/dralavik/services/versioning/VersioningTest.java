/*
 * Exercises the versioning service end to end against a container started once before all tests.
 * Sets of small XML documents are stored under a DDN, application and page with a timestamp and
 * status. They are then read back as of a time, listed, filtered, deleted and queried through the
 * shared IVersionManager, VersionManager and VersionDataManager. Every set is written through the
 * store helper, so document contents are predictable strings. Each test uses its own DDN, so tests
 * sharing the static manager do not see each other's sets; the one unfiltered listing only checks
 * containment.
 */
package com.dralavik.services.versioning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralavik.sql.DataAccessException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.EJBObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class VersioningTest {

	private static final int FINAL = IVersionManager.VERSET_STATUS_FINAL;
	private static final int TESTING = IVersionManager.VERSET_STATUS_TESTING;
	/**
	 * Fixed instants one minute apart, so "as of" lookups between or around them resolve to a
	 * known set on every run.
	 */
	private static final long T1 = 1600000000000L;
	private static final long T2 = T1 + 60000;
	/**
	 * Shared by all tests; assigned once in start and never replaced.
	 */
	private static IVersionManager vm;

	@BeforeClass
	public static void start() throws Exception {
		// The container must be running before the factory is asked for a manager.
		TestContainer.start();
		vm = IVersionManagerFactory.create();
	}

	/**
	 * Stores one set at an explicit time and status; each named document gets action 1 and data
	 * "<name/>", e.g. "a.xml" gives "<a.xml/>". The writer is returned so callers can read its ID,
	 * add more objects or delete.
	 */
	private static IVersionSetWriter store(String ddn, String app, String page, long time, int status, String... docs)
		throws Exception {
		IVersionSetWriter writer = vm.newVersionSet2(ddn, app, page, time, status);
		for (int i = 0; i < docs.length; i++)
			assertTrue(writer.addVersionedObj(VersionService.createVersionedObj(docs[i], 1, ("<" + docs[i] + "/>").getBytes())));
		return writer;
	}

	@Test
	public void storedSetsAreOpenedAsOfATime() throws Exception {
		IVersionSetWriter walked = store("open", "app", "page", T1, FINAL, "a.xml", "b.xml");
		assertTrue(walked.addVersionedObj(VersionService.createVersionedObj("ab.xml", 1, new byte[0])));
		store("open", "app", "page", T2, FINAL, "a.xml");
		IVersionSetWriter now = vm.newVersionSet("open", "app", "now", FINAL);
		now.addVersionedObj(VersionService.createVersionedObj("n.xml", 0, "now".getBytes()));

		// T1 + 1000 lies between the two stored times, so the lookup resolves to the set stored at
		// T1.
		IVersionSetReader earlier = vm.openVersionSet(T1 + 1000, "open", "app", "page", FINAL);
		assertEquals(T1, earlier.getTimeStamp());
		assertEquals("open", earlier.getDDN());
		assertEquals("app", earlier.getAppName());
		assertEquals("page", earlier.getPageName());
		assertEquals(FINAL, earlier.getStatus());
		assertEquals("<b.xml/>", earlier.getVersionedObj("b.xml").getData());
		assertEquals(1, earlier.getVersionedObj("b.xml").getAction());
		assertNull(earlier.getVersionedObj("c.xml"));
		// Iteration runs first-then-next until null; here it yields a.xml, then b.xml, then ends.
		IVersionedObj first = earlier.getFirstVersionedObj();
		assertEquals("a.xml", first.getTypeName());
		assertEquals("b.xml", earlier.getNextVersionedObj(first).getTypeName());
		assertNull(earlier.getNextVersionedObj(earlier.getNextVersionedObj(first)));
		assertEquals(earlier.getVersionSetID(), earlier.getVersionSetWriter().getVersionSetID());

		// The T2 set holds only a.xml; b.xml from the T1 set is not carried forward.
		IVersionSetReader later = vm.openVersionSet(T2 + 1000, "open", "app", "page", FINAL);
		assertEquals(T2, later.getTimeStamp());
		assertNull(later.getVersionedObj("b.xml"));
		// Before the earliest set there is nothing to open, and a set stored as FINAL is not found
		// when asked for with TESTING.
		assertNull(vm.openVersionSet(T1 - 1000, "open", "app", "page", FINAL));
		assertNull(vm.openVersionSet(T2, "open", "app", "page", TESTING));
		// A set made by newVersionSet without a time is opened by asking as of the current time.
		assertEquals("now", vm.openVersionSet(System.currentTimeMillis(), "open", "app", "now", FINAL)
			.getVersionedObj("n.xml").getData());
	}

	@Test
	public void versionManagerReadsDocumentsNowAndAsOfATime() throws Throwable {
		store("client", "app", "page", T1, FINAL, "a.xml");
		store("client", "app", "page", T2, FINAL, "b.xml");
		VersionManager manager = VersionManager.getInstance();
		try {
			// Without a date the latest set, the one at T2, is read, so b.xml is found.
			assertEquals("<b.xml/>", new BufferedReader(manager.getDocument("client", "app", "page", "b.xml", FINAL)).readLine());
			assertEquals("<a.xml/>", new BufferedReader(manager.getDocument(new Date(T1), "client", "app", "page", "a.xml", FINAL)).readLine());
			InputStream data = manager.getData(new Date(T2), "client", "app", "page", "b.xml", FINAL);
			assertEquals('<', data.read());
			// Eight is the byte length of "<b.xml/>".
			assertEquals(8, manager.getData("client", "app", "page", "b.xml", FINAL).available());
			try {
				// As of T2 only b.xml exists, so asking for a.xml must throw rather than fall back
				// to the T1 set.
				manager.getDocument(new Date(T2), "client", "app", "page", "a.xml", FINAL);
				fail();
			} catch (ObjectNotFoundException e) {
			}
			try {
				manager.getData("client", "app", "missing", "a.xml", FINAL);
				fail();
			} catch (ObjectNotFoundException e) {
			}
		} finally {
			// Every getInstance is paired with releaseInstance, even when an assertion fails.
			VersionManager.releaseInstance(manager);
		}
	}

	@Test
	public void setsAreListedAndFilteredAndViewNamesGiven() throws Exception {
		ArrayList<Long> made = new ArrayList<Long>();
		made.add(store("list", "t1", "v1", T1, FINAL, "a.xml").getVersionSetID());
		made.add(store("list", "t1", "v2", T1, TESTING, "b.xml").getVersionSetID());
		made.add(store("list", "t1", "v1", T2, FINAL, "c.xml").getVersionSetID());
		made.add(store("list", "t2", "v3", T2, FINAL, "d.xml").getVersionSetID());
		assertEquals("<a.xml/>", vm.getVersionSet2(T1, "list", "t1", "v1", "a.xml"));
		// The v2 set was stored as TESTING, and this lookup returns null for it.
		assertNull(vm.getVersionSet2(T1, "list", "t1", "v2", "b.xml"));

		ArrayList<Long> all = new ArrayList<Long>();
		for (IVersionSetReader r = vm.getFirstVersionSet(); r != null; r = vm.getNextVersionSet(r))
			all.add(r.getVersionSetID());
		// Sets from the other tests share the store, so only containment is checked, not equality.
		assertTrue(all.containsAll(made));
		ArrayList<String> filtered = new ArrayList<String>();
		// The empty page matches every page under list/t1; with FINAL the TESTING v2 set drops
		// out, leaving v1 at T1 and v1 at T2.
		for (IVersionSetReader r = vm.getFirstVersionSet_F("list", "t1", "", FINAL); r != null;
			r = vm.getNextVersionSet_F(r, "list", "t1", "", FINAL))
			filtered.add(r.getPageName() + "@" + r.getTimeStamp());
		assertEquals(2, filtered.size());
		assertEquals("v1@" + T1, filtered.get(0));
		// An empty application and status -1 still find the TESTING set.
		assertEquals("v2", vm.getFirstVersionSet_F("list", "", "v2", -1).getPageName());
		// Only v1 is named for t1 even though v2 was also stored there.
		assertArrayEquals(new String[] { "v1" }, vm.getViewNames("list", "t1"));
		assertArrayEquals(new String[] { "v3" }, vm.getViewNames("list", "t2"));
	}

	@Test
	public void writerDeletesObjectsAndTheSet() throws Exception {
		IVersionSetWriter writer = store("delete", "app", "page", T1, FINAL, "a.xml", "b.xml");
		// Deleting one object leaves the set in place; a reader opened afterwards sees b.xml as
		// its first object.
		writer.deleteVersionedObj("a.xml");
		IVersionSetReader reader = vm.openVersionSet(T1, "delete", "app", "page", FINAL);
		assertNull(reader.getVersionedObj("a.xml"));
		assertEquals("b.xml", reader.getFirstVersionedObj().getTypeName());
		writer.delete();
		assertNull(vm.openVersionSet(T1, "delete", "app", "page", FINAL));
		// The reader was opened before delete(); its first use fails with a DataAccessException
		// whose cause reports the missing set.
		try {
			reader.getDDN();
			fail();
		} catch (DataAccessException e) {
			assertTrue(e.getCause().getMessage().endsWith("does not exist."));
		}
		// The same reader then fails differently, with a RemoteException, so the order of these
		// two checks matters.
		try {
			reader.getDDN();
			fail();
		} catch (RemoteException e) {
			assertTrue(e.getMessage().contains("Invalid version set object"));
		}
		((EJBObject) writer).remove();
	}

	/**
	 * Joins each set's "viewType/viewName" with commas, so a whole result list is checked in one
	 * assert.
	 */
	private static String describe(ArrayList sets) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < sets.size(); i++) {
			VersionSet set = (VersionSet) sets.get(i);
			out.append(i == 0 ? "" : ",").append(set.getViewType()).append('/').append(set.getViewName());
		}
		return out.toString();
	}

	@Test
	public void dataManagerQueriesSetsByView() throws Exception {
		store("vdm", "dyn", "v1", T1, FINAL, "a.xml");
		store("vdm", "dyn", "v1", T2, FINAL, "a.xml");
		store("vdm", "bat", "v2", T1, FINAL, "b.xml");
		VersionDataManager vdm = new VersionDataManager();
		String[] dyn = { "dyn" };
		// Cuts Timestamp.toString to "yyyy-mm-dd hh:mm:ss", dropping the fractional seconds, as
		// the specific-set queries take it.
		String t2 = new Timestamp(T2).toString().substring(0, 19);

		// Two sets come back, and the first is named by the folder name for T2.
		ArrayList latest = vdm.getLatestSet("vdm");
		assertEquals(2, latest.size());
		assertEquals(new VersionSet().getFolderName(new Timestamp(T2)), ((VersionSet) latest.get(0)).versionset);

		assertEquals("dyn/v1,dyn/v1", describe(vdm.getAllVersionSets("ALLVERSIONSETS_DDN", "vdm", dyn, null, false)));
		// With the final flag true the listed view types are excluded, so only bat/v2 remains.
		assertEquals("bat/v2", describe(vdm.getAllVersionSets("ALLVERSIONSETS_DDN", "vdm", dyn, null, true)));
		assertEquals("bat/v2", describe(vdm.getAllVersionSets("ALLVERSIONSETS_DDN_VT", "vdm", new String[] { "bat" }, null, false)));
		assertEquals("dyn/v1,dyn/v1", describe(vdm.getAllVersionSets("ALLVERSIONSETS_DDN_VT_VN", "vdm", dyn, "v1", false)));

		ArrayList sets = vdm.getLatestVersionSet("LATESTVERSIONSET_DDN", "vdm", dyn, null, false);
		assertEquals(1, sets.size());
		assertEquals(String.valueOf(T2), ((VersionSet) sets.get(0)).getTimeStamp());
		// The file path is DDN, view type, view name and the T2 folder name joined by slashes.
		assertEquals("vdm/dyn/v1/" + new VersionSet().getFolderName(new Timestamp(T2)), ((VersionSet) sets.get(0)).getFilePath());
		assertEquals("bat/v2", describe(vdm.getLatestVersionSet("LATESTVERSIONSET_DDN", "vdm", dyn, null, true)));
		assertEquals("dyn/v1", describe(vdm.getLatestVersionSet("LATESTVERSIONSET_DDN_VT", "vdm", dyn, null, false)));
		assertEquals("dyn/v1", describe(vdm.getLatestVersionSet("LATESTVERSIONSET_DDN_VT_VN", "vdm", dyn, "v1", false)));

		assertEquals("dyn/v1", describe(vdm.getSpecificVersionSet("SPECIFICVERSIONSET_DDN", "vdm", dyn, null, t2, false)));
		// With exclusion true, the specific query is expected to give one set whose view type and
		// name are both null.
		assertEquals("null/null", describe(vdm.getSpecificVersionSet("SPECIFICVERSIONSET_DDN", "vdm", dyn, null, t2, true)));
		assertEquals("dyn/v1", describe(vdm.getSpecificVersionSet("SPECIFICVERSIONSET_DDN_VT", "vdm", dyn, null, t2, false)));
		assertEquals("dyn/v1", describe(vdm.getSpecificVersionSet("SPECIFICVERSIONSET_DDN_VT_VN", "vdm", dyn, "v1", t2, false)));

		// After this call only one dyn/v1 set is listed, and opening as of T2 resolves back to the
		// T1 set.
		vdm.deleteVersionSet("vdm", "dyn", "v1", new Timestamp(T2 + 300));
		assertEquals("dyn/v1", describe(vdm.getAllVersionSets("ALLVERSIONSETS_DDN_VT", "vdm", dyn, null, false)));
		assertNull(vm.openVersionSet(T2, "vdm", "dyn", "v1", FINAL).getVersionedObj("missing"));
		assertEquals(T1, vm.openVersionSet(T2, "vdm", "dyn", "v1", FINAL).getTimeStamp());
	}
}

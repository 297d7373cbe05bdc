/*
 * Tests StatementDataManager against the in-memory database that TestDatabase starts, covering
 * volume lookup, docid catalogs, and the docid queue with its master row and summary. start()
 * inserts two ddn_volumes rows once per class and keeps their generated ids: volume, which has
 * every date set, and unsetDates, whose expire and reject dates are null. The catalog and queue
 * tests then build on volume, and query() reads single columns directly from the tables to check
 * what the manager wrote. All tests share one database, so rows written by one test remain for the
 * next.
 */
package com.dralavik.services.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.services.application.AppVolObject;
import com.dralavik.services.application.InvalidAppException;
import com.dralavik.services.application.InvalidAppVolException;
import com.dralavik.sql.sproc.NoDataFoundException;
import com.dralavik.sql.sproc.StoredProcManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class StatementDataManagerTest {

	/**
	 * One day in milliseconds, used to place dates around the current time.
	 */
	private static final long DAY = 24L * 3600 * 1000;
	/**
	 * Generated id of the d1 volume, whose dates are set relative to the time the class started.
	 */
	private static long volume;
	/** accepted, never expired or rejected */
	private static long unsetDates;
	private final StatementDataManager sdm = new StatementDataManager();

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.start();
		long now = System.currentTimeMillis();
		Connection conn = DataSourceFactory.newDataSource().getConnection();
		PreparedStatement ps = conn.prepareStatement("INSERT INTO ddn_volumes (ddn, vol_type, source, destination, "
			+ "index_count, date_created, date_expired, date_accepted, date_rejected) VALUES (?,?,?,?,?,?,?,?,?)",
			Statement.RETURN_GENERATED_KEYS);
		// Accepted one day ago, rejected ten days ago and expiring in thirty, so the accept time
		// is later than the reject time.
		volume = insert(ps, "d1", "stmt", "/in", "/out", 7L, new Timestamp(now - 3 * DAY),
			new Timestamp(now + 30 * DAY), new Timestamp(now - DAY), new Timestamp(now - 10 * DAY));
		// Null expire and reject dates are expected to read back as 0.
		unsetDates = insert(ps, "d2", "stmt", "/in", "/out", 0L, new Timestamp(now), null, new Timestamp(now), null);
		conn.close();
	}

	/**
	 * Binds each value in order to parameters 1..n, runs the insert and returns the first
	 * generated key; the same statement is reused for every row.
	 */
	private static long insert(PreparedStatement ps, Object... row) throws SQLException {
		for (int i = 0; i < row.length; i++)
			ps.setObject(i + 1, row[i]);
		ps.executeUpdate();
		ResultSet keys = ps.getGeneratedKeys();
		keys.next();
		return keys.getLong(1);
	}

	/**
	 * Reads the first column of the first row for the given id, using a new connection that is
	 * closed in finally.
	 */
	private static Object query(String sql, long id) throws SQLException, Exception {
		Connection conn = DataSourceFactory.newDataSource().getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setLong(1, id);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getObject(1);
		} finally {
			conn.close();
		}
	}

	@Test
	public void volumes() throws Exception {
		AppVolObject vol = sdm.getAppVolObject(volume);
		assertEquals("d1", vol.ddn);
		assertEquals("/in", vol.source);
		assertEquals("/out", vol.destination);
		assertEquals(7, vol.docCount);
		assertTrue(vol.acceptDateTime > vol.rejectDateTime);
		AppVolObject unset = sdm.getAppVolObject(unsetDates);
		assertEquals(0, unset.expireDateTime);
		assertEquals(0, unset.rejectDateTime);
		// The volume was accepted one day ago and rejected ten days ago, so the last argument acts
		// as a window of days: an accepted window of 2 finds it and a rejected window of 11 finds
		// it, while the rejected window of 2 further down does not.
		assertEquals(volume, sdm.getNewAcceptedAppVol("d1", "stmt", 2).ddnVolNum);
		assertEquals(volume, sdm.getNewRejectedAppVol("d1", "stmt", 11).ddnVolNum);
		assertEquals("/in", sdm.getSourceName(volume));
		try {
			// Id 0 is rejected as invalid before any lookup, while an unknown id gives
			// NoDataFoundException.
			sdm.getAppVolObject(0);
			fail();
		} catch (InvalidAppVolException e) {
		}
		try {
			sdm.getAppVolObject(volume + 100);
			fail();
		} catch (NoDataFoundException e) {
		}
		try {
			sdm.getNewAcceptedAppVol(null, "stmt", 2);
			fail();
		} catch (InvalidAppException e) {
		}
		try {
			// A 19-character ddn is rejected as invalid.
			sdm.getNewRejectedAppVol("1234567890123456789", "stmt", 2);
			fail();
		} catch (InvalidAppException e) {
		}
		try {
			sdm.getNewRejectedAppVol("d1", "stmt", 2);
			fail();
		} catch (NoDataFoundException e) {
		}
		try {
			// A different volume type finds no volume.
			sdm.getNewAcceptedAppVol("d1", "other", 2);
			fail();
		} catch (NoDataFoundException e) {
		}
		try {
			sdm.getSourceName(0);
			fail();
		} catch (InvalidAppVolException e) {
		}
		try {
			// Unlike getAppVolObject, getSourceName reports an unknown id as
			// InvalidAppVolException.
			sdm.getSourceName(volume + 100);
			fail();
		} catch (InvalidAppVolException e) {
		}
	}

	@Test
	public void catalog() throws Exception {
		// Lower bound for the stored create time: one second before the call.
		long before = System.currentTimeMillis() - 1000;
		// Creates a catalog row for the volume under type "catalog" and number 7; it starts at
		// index 0 and takes its ddn and destination from the volume.
		sdm.initVolType(volume, "catalog", 7);
		DDNDocidCatalog catalog = sdm.getDocidCatalog("catalog", 7);
		assertEquals(volume, catalog.ddnVolNum);
		assertEquals(0, catalog.docidIndex);
		assertEquals("d1", catalog.ddn);
		assertEquals("/out", catalog.destination);
		assertTrue(catalog.createDateTime >= before);
		assertTrue(catalog.createDateTime <= System.currentTimeMillis());
		sdm.updateDocidIndex(catalog.id, 5);
		assertEquals(5, sdm.getDocidCatalog("catalog", 7).docidIndex);
		// Sets index 6 and count 9 in a single call.
		sdm.updateDocidIndexCount(catalog.id, 6, 9);
		assertEquals(9, sdm.getDocidCount(catalog.id));
		assertEquals(6, sdm.getDocidCatalog("catalog", 7).docidIndex);
		// Initialising the same type and number again reuses the catalog row and resets its count
		// to 0.
		sdm.initVolType(volume, "catalog", 7);
		assertEquals(catalog.id, sdm.getDocidCatalog("catalog", 7).id);
		assertEquals(0, sdm.getDocidCount(catalog.id));
		try {
			sdm.initVolType(volume + 100, "catalog", 7);
			fail();
		} catch (InvalidAppVolException e) {
		}
		try {
			sdm.initVolType(0, "catalog", 7);
			fail();
		} catch (InvalidAppVolException e) {
		}
		try {
			// An empty type is invalid, while an unknown number simply finds nothing.
			sdm.getDocidCatalog("", 7);
			fail();
		} catch (InvalidAppVolException e) {
		}
		try {
			sdm.getDocidCatalog("catalog", 8);
			fail();
		} catch (NoDataFoundException e) {
		}
		try {
			sdm.getDocidCount(catalog.id + 100);
			fail();
		} catch (NoDataFoundException e) {
		}
	}

	@Test
	public void queue() throws Exception {
		// Uses its own type, so this catalog is kept apart from the one in the catalog test.
		sdm.initVolType(volume, "queue", 1);
		long catalogId = sdm.getDocidCatalog("queue", 1).id;
		// Each getQueueId call creates a new queue for the catalog; the second call further down
		// gives a separate, empty queue.
		long queue = sdm.getQueueId(catalogId);
		StatementQueueItem a = new StatementQueueItem(queue, catalogId, volume, "doc-a", "acct1", "attr", 0);
		StatementQueueItem b = new StatementQueueItem(queue, catalogId, volume, "doc-b", "acct2", null, 0);
		// loadQueueToDB writes the list, and addDocidQueue then appends one more item, for three
		// in all.
		sdm.loadQueueToDB(queue, new ArrayList(Arrays.asList(a, b)), volume);
		sdm.addDocidQueue(new StatementQueueItem(queue, catalogId, volume, "doc-c", "acct3", null, 0));
		StatementQueueItem[] items = sdm.getDocidQueue(queue);
		assertEquals(3, items.length);
		assertEquals(catalogId, items[0].docidCatalogId);
		assertEquals(0, items[0].isLast);
		sdm.setQueueAsLast(queue);
		// setQueueAsLast marks the last item, at index 2.
		assertEquals(1, sdm.getDocidQueue(queue)[2].isLast);
		sdm.setQueueAsNoop(queue);
		assertEquals("No operation", query("SELECT status FROM docid_queue_master WHERE id = ?", queue));
		// The six-argument form sets the status and the counts; 3 goes to num_of_docids.
		sdm.updateDocidQueueMaster(queue, "Processing", 3, 1, 1, 0);
		assertEquals(3, query("SELECT num_of_docids FROM docid_queue_master WHERE id = ?", queue));
		// The five-argument form sets the status and a done count of 2.
		sdm.updateDocidQueueMaster(queue, "Done", 2, 1, 0);
		assertEquals("Done", query("SELECT status FROM docid_queue_master WHERE id = ?", queue));
		assertEquals(2, query("SELECT num_of_done_docids FROM docid_queue_master WHERE id = ?", queue));
		// The three-argument form keeps the status as Done and sets the canceled count to 1.
		sdm.updateDocidQueueMaster(queue, 1, 1, 1);
		assertEquals("Done", query("SELECT status FROM docid_queue_master WHERE id = ?", queue));
		assertEquals(1, query("SELECT num_of_canceled_docids FROM docid_queue_master WHERE id = ?", queue));

		// The summary is expected to differ from the master counts written above: 0 done and 3
		// failed.
		StatementQueueSummary summary = sdm.getQueueSummary(queue);
		assertEquals(catalogId, summary.docidCatalogId);
		assertEquals(volume, summary.dvn);
		assertEquals(3, summary.totalCount);
		assertEquals(0, summary.doneCount);
		assertEquals(3, summary.failedCount);

		// One failed update and one skip leave a as failed with failureCount 1 and b as skipped,
		// and the summary then counts c as done.
		sdm.updateFailedDocidQueue(new ArrayList(Arrays.asList(a)));
		sdm.skipDocid(new ArrayList(Arrays.asList(b)));
		StatementQueueItem[] failed = sdm.getFailedDocidsInQueue(queue);
		assertEquals(1, failed.length);
		assertEquals("doc-a", failed[0].docid);
		assertEquals(1, failed[0].failureCount);
		summary = sdm.getQueueSummary(queue);
		assertEquals(1, summary.failedCount);
		assertEquals(1, summary.skippedCount);
		assertEquals(1, summary.doneCount);

		long empty = sdm.getQueueId(catalogId);
		// An empty list still writes one item with a null docid, which the summary does not count.
		sdm.loadQueueToDB(empty, new ArrayList(), volume);
		items = sdm.getDocidQueue(empty);
		assertEquals(1, items.length);
		assertNull(items[0].docid);
		assertEquals(0, sdm.getQueueSummary(empty).totalCount);
		try {
			// Id 0 is invalid, while an unknown id finds nothing; the same rule applies to
			// getQueueSummary.
			sdm.getQueueId(0);
			fail();
		} catch (InvalidStmntInfoException e) {
		}
		try {
			sdm.getQueueId(catalogId + 100);
			fail();
		} catch (NoDataFoundException e) {
		}
		try {
			sdm.getQueueSummary(0);
			fail();
		} catch (InvalidStmntInfoException e) {
		}
		try {
			sdm.getQueueSummary(empty + 100);
			fail();
		} catch (NoDataFoundException e) {
		}
	}

	@Test
	public void storedProcManagerRejectsAnUnknownKey() throws Exception {
		// An unknown call-string key is expected to fail with an SQLException that names it; close
		// runs in finally either way.
		StoredProcManager spm = new StoredProcManager(false);
		try {
			spm.executeProc(new StatementCallStringMgr(), "NOSUCHKEY", null, null);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage().contains("NOSUCHKEY"));
		} finally {
			spm.close();
		}
	}
}

/*
 * Tests log searches through two views of the LogReader bean: the ILogReader enumeration and the
 * ILogReader_x batch calls, prepareGetDataRecords then getDataRecordsNextBatch. start() puts four
 * hand-made rows and 150 bulk rows into the logs table. The tests filter them by message type,
 * user, time range, activity and sort order, then compare the messages in the order they come
 * back. The inserted rows are shared by both tests and by repeated start() calls, since
 * TestContainer boots only once.
 */
package com.dralavik.services.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dralavik.fs.logging.MessageType;
import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.services.versioning.TestContainer;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;

import org.junit.BeforeClass;
import org.junit.Test;

public class LogReaderTest {

	private static final long DAY = 24L * 3600 * 1000;
	/**
	 * All timestamps are offsets from this fixed instant, so the range bounds below fall exactly
	 * on row times.
	 */
	private static final long T0 = 1600000000000L;
	private static final MessageType ERROR = new MessageType("ERROR");

	@BeforeClass
	public static void start() throws Exception {
		TestContainer.start();
		Connection conn = DataSourceFactory.newDataSource().getConnection();
		PreparedStatement ps = conn.prepareStatement("INSERT INTO logs (message_type, sub_type, detail_level, "
			+ "source_host, source_object, time_stamp, user_id, activity_type, message) VALUES (?,?,?,?,?,?,?,?,?)");
		// The host is stored as a text address, the same form LogReaderSvr compares against in its
		// source host filter.
		String host = InetAddress.getLocalHost().getHostAddress();
		// day 2: u2 error; day 0: u1 login; day 1: u1 logout and u2 error; day 3: 150 bulk rows
		Object[][] rows = {
			{ "ERROR", "db", "HIGH", host, "svc", new Timestamp(T0 + 2 * DAY), "u2", null, "failed" },
			{ "ACTIVITY", null, null, host, "web", new Timestamp(T0), "u1", "LOGIN", "in" },
			{ "ACTIVITY", null, null, host, "web", new Timestamp(T0 + DAY), "u1", "LOGOUT", "out" },
			{ "ERROR", "io", "LOW", host, "svc", new Timestamp(T0 + DAY + 1000), "u2", null, "disk" } };
		// The loop runs 154 times; from i = 4 on, it inserts bulk rows for u3 at T0 + 3 days + i
		// ms, with messages row4 to row153.
		for (int i = 0; i < rows.length + 150; i++) {
			Object[] row = i < rows.length ? rows[i]
				: new Object[] { "BULK", null, null, host, "job", new Timestamp(T0 + 3 * DAY + i), "u3", null, "row" + i };
			for (int j = 0; j < row.length; j++)
				ps.setObject(j + 1, row[j]);
			ps.executeUpdate();
		}
		conn.close();
	}

	private static String read(LogItemSearchCriteria criteria, int maxFetch) throws Exception {
		// Opens a fresh reader, drains its enumeration into a comma-joined list of messages, then
		// removes the bean.
		ILogReader reader = LogReaderFactory.create("edx/ejb/LogReader");
		StringBuffer out = new StringBuffer();
		for (Enumeration items = reader.read(criteria, maxFetch); items.hasMoreElements();) {
			LogItem item = (LogItem) items.nextElement();
			out.append(out.length() == 0 ? "" : ",").append(item.getMessage());
		}
		reader.remove();
		return out.toString();
	}

	@Test
	public void searchesByTypeUserAndDateSortedByTime() throws Exception {
		LogItemSearchCriteria byType = new LogItemSearchCriteria();
		byType.setMessageTypes(new MessageType[] { ERROR });
		// failed was inserted before disk but is a day later, so with no sort order set the
		// expected result is in time order.
		assertEquals("disk,failed", read(byType, LogItemParams.ALL_RECORDS));

		LogItemSearchCriteria byUser = new LogItemSearchCriteria();
		byUser.setUserId("u1");
		assertEquals("in,out", read(byUser, LogItemParams.ALL_RECORDS));

		LogItemSearchCriteria byDate = new LogItemSearchCriteria();
		// Both bounds are inclusive: out lies exactly on the start, failed exactly on the end,
		// disk falls between them, and in at T0 is left out.
		byDate.setRangeStart(new Date(T0 + DAY));
		byDate.setRangeEnd(new Date(T0 + 2 * DAY));
		assertEquals("out,disk,failed", read(byDate, LogItemParams.ALL_RECORDS));

		// Sorted by source object, then sub type: svc/db (failed), svc/io (disk), web/null (out).
		byDate.setSortOrder(new FieldType[] { FieldType.SOURCE_OBJECT, FieldType.SUB_TYPE });
		assertEquals("failed,disk,out", read(byDate, LogItemParams.ALL_RECORDS));
		// The activity filter is added on top of the range and sort order, so only the logout row
		// is left.
		byDate.setActivityType(ActivityType.LOGOUT);
		assertEquals("out", read(byDate, LogItemParams.ALL_RECORDS));
	}

	@Test
	public void maxFetchIsTheBatchSize() throws Exception {
		LogItemSearchCriteria all = new LogItemSearchCriteria();
		all.setMessageTypes(new MessageType[] { MessageType.ACTIVITY, ERROR });
		// With batches of 2, the enumeration still returns all four rows in time order: in, out,
		// disk, failed.
		assertEquals("in,out,disk,failed", read(all, 2));

		LogItemSearchCriteria bulk = new LogItemSearchCriteria();
		bulk.setUserId("u3");
		ILogReader_x bean = ILogReader_xFactory.create("edx/ejb/LogReader");
		// 150 u3 rows in batches of 100 give 100, then 50, then an empty batch, which also drops
		// the key; ALL_RECORDS makes a single batch of all 150.
		String key = bean.prepareGetDataRecords(bulk, 100);
		assertEquals(100, bean.getDataRecordsNextBatch(key).length);
		assertEquals(50, bean.getDataRecordsNextBatch(key).length);
		assertEquals(0, bean.getDataRecordsNextBatch(key).length);
		assertEquals(150, bean.getDataRecordsNextBatch(bean.prepareGetDataRecords(bulk, LogItemParams.ALL_RECORDS)).length);
		bean.remove();

		LogItemSearchCriteria none = new LogItemSearchCriteria();
		// No row has sub type nothing, so the enumeration is empty from the start.
		none.setSubTypes(new String[] { "nothing" });
		ILogReader reader = LogReaderFactory.create("edx/ejb/LogReader");
		assertFalse(reader.read(none, LogItemParams.ALL_RECORDS).hasMoreElements());
	}
}

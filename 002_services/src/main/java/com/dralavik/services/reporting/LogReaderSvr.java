package com.dralavik.services.reporting;

import com.dralavik.fs.logging.DetailLevel;
import com.dralavik.fs.logging.MessageType;
import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.services.statement.StatementDataManager;

import java.io.Serializable;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The LogReader session bean behind ILogReader_x: prepareGetDataRecords runs a search of the logs
 * table for a LogItemSearchCriteria and keeps its LogItems under a key, which
 * getDataRecordsNextBatch hands out batch by batch.
 */
public class LogReaderSvr implements SessionBean {

	/** the prepared searches: key, then the LogItems not handed out yet */
	private Map<String, List<LogItem>> searches = new HashMap<String, List<LogItem>>();
	/** the prepared searches: key, then the LogItems in one batch (maxFetch) */
	private Map<String, Integer> batchSizes = new HashMap<String, Integer>();
	private int lastKey;

	public void ejbCreate() {
	}

	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * Searches the logs for recordSample, a LogItemSearchCriteria, and returns the key of the
	 * result, handed out maxFetch rows a batch (LogItemParams.ALL_RECORDS: all in one).
	 */
	public String prepareGetDataRecords(Serializable recordSample, int maxFetch) {
		LogItemSearchCriteria criteria = (LogItemSearchCriteria) recordSample;
		StringBuffer sql = new StringBuffer("SELECT " + FieldType.ALL_FIELDS + " FROM " + FieldType.LOG_TABLE + " WHERE 1 = 1");
		List<Object> values = new ArrayList<Object>();
		in(sql, values, FieldType.MESSAGE_TYPE, criteria.getMessageTypes());
		in(sql, values, FieldType.SUB_TYPE, criteria.getSubTypes());
		if (criteria.getDetailLevel() != null && !DetailLevel.NONE.equals(criteria.getDetailLevel())) {
			equal(sql, values, FieldType.DETAIL_LEVEL, criteria.getDetailLevel());
		}
		if (criteria.getSourceHost() != null) {
			equal(sql, values, FieldType.SOURCE_HOST, criteria.getSourceHost().getHostAddress());
		}
		equal(sql, values, FieldType.SOURCE_OBJECT, criteria.getSourceObject());
		equal(sql, values, FieldType.USER_ID, criteria.getUserId());
		equal(sql, values, FieldType.ACTIVITY_TYPE, criteria.getActivityType());
		if (criteria.getRangeStart() != null && criteria.getRangeStart().getTime() != 0) {
			sql.append(" AND ").append(FieldType.TIME_STAMP).append(" >= ?");
			values.add(new java.sql.Timestamp(criteria.getRangeStart().getTime()));
		}
		if (criteria.getRangeEnd() != null && criteria.getRangeEnd().getTime() != 0) {
			sql.append(" AND ").append(FieldType.TIME_STAMP).append(" <= ?");
			values.add(new java.sql.Timestamp(criteria.getRangeEnd().getTime()));
		}
		FieldType[] order = criteria.getSortOrder();
		for (int i = 0; order != null && i < order.length; i++) {
			sql.append(i == 0 ? " ORDER BY " : ", ").append(order[i]);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DataSourceFactory.newDataSource().getConnection();
			ps = conn.prepareStatement(sql.toString());
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			rs = ps.executeQuery();
			List<LogItem> items = new ArrayList<LogItem>();
			while (rs.next()) {
				items.add(logItem(rs));
			}
			String key = String.valueOf(++lastKey);
			searches.put(key, items);
			batchSizes.put(key, maxFetch == LogItemParams.ALL_RECORDS ? items.size() : maxFetch);
			return key;
		} catch (Exception e) {
			throw new EJBException(e);
		} finally {
			StatementDataManager.cleanUp(conn, ps, rs);
		}
	}

	/**
	 * The next batch of the search key names; an empty one once it is used up.
	 */
	public Serializable[] getDataRecordsNextBatch(String key) {
		List<LogItem> items = searches.get(key);
		if (items == null || items.isEmpty()) {
			searches.remove(key);
			batchSizes.remove(key);
			return new LogItem[0];
		}
		List<LogItem> batch = items.subList(0, Math.min(batchSizes.get(key), items.size()));
		LogItem[] records = batch.toArray(new LogItem[batch.size()]);
		batch.clear();
		return records;
	}

	/** Adds "AND field = value" unless value is null or empty. */
	private static void equal(StringBuffer sql, List<Object> values, FieldType field, Object value) {
		if (value != null && value.toString().length() > 0) {
			sql.append(" AND ").append(field).append(" = ?");
			values.add(value.toString());
		}
	}

	/** Adds "AND field IN (values)" unless there are none. */
	private static void in(StringBuffer sql, List<Object> values, FieldType field, Object[] in) {
		if (in != null && in.length > 0) {
			sql.append(" AND ").append(field).append(" IN (");
			for (int i = 0; i < in.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				values.add(in[i].toString());
			}
			sql.append(')');
		}
	}

	private static LogItem logItem(ResultSet rs) throws Exception {
		LogItem item = new LogItem();
		item.setMessageType(rs.getString(1) == null ? null : new MessageType(rs.getString(1)));
		item.setSubType(rs.getString(2));
		item.setDetailLevel(rs.getString(3) == null ? null : new DetailLevel(rs.getString(3)));
		item.setSourceHost(rs.getString(4) == null ? null : InetAddress.getByName(rs.getString(4)));
		item.setSourceObject(rs.getString(5));
		item.setTimestamp(rs.getTimestamp(6));
		item.setUserId(rs.getString(7));
		item.setActivityType(rs.getString(8) == null ? null : new ActivityType(rs.getString(8)));
		item.setMessage(rs.getString(9));
		return item;
	}
}

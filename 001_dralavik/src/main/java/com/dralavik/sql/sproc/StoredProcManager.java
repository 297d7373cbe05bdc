package com.dralavik.sql.sproc;

import com.dralavik.fs.sql.DataSourceFactory;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;

import javax.ejb.CreateException;

/**
 * Calls stored procedures and functions by key. The call string comes from the CallStringMgr's
 * table for the database type the system property com.dralavik.sql.dbtype names (1 Oracle, 2 SQL
 * Server, 3 DB2). Inputs are bound in order and outputs registered after them; in Oracle's
 * "? :=" form the first output is the return value at index 1.
 */
public class StoredProcManager {

	private final boolean debug;
	private Connection conn;

	/**
	 * Opens a connection of the container's DataSource; failing to connect is a RemoteException.
	 */
	public StoredProcManager(boolean debug) throws CreateException, RemoteException {
		this.debug = debug;
		try {
			conn = DataSourceFactory.newDataSource().getConnection();
		} catch (SQLException e) {
			throw new RemoteException("No database connection", e);
		}
	}

	public SqlParamObject[] executeFunc(CallStringMgr mgr, String key, SqlParamObject[] in,
		SqlParamObject[] out) throws SQLException, NoDataFoundException {
		return execute(mgr, key, in, out);
	}

	public SqlParamObject[] executeProc(CallStringMgr mgr, String key, SqlParamObject[] in,
		SqlParamObject[] out) throws SQLException, NoDataFoundException {
		return execute(mgr, key, in, out);
	}

	private SqlParamObject[] execute(CallStringMgr mgr, String key, SqlParamObject[] in,
		SqlParamObject[] out) throws SQLException, NoDataFoundException {
		in = in == null ? new SqlParamObject[0] : in;
		out = out == null ? new SqlParamObject[0] : out;
		Hashtable callStrings = mgr.getHashtable(Integer.getInteger("com.dralavik.sql.dbtype", 0).intValue());
		String call = callStrings == null ? null : (String) callStrings.get(key);
		if (call == null) {
			throw new SQLException("No call string for " + key);
		}
		if (debug) {
			System.out.println("StoredProcManager: " + call);
		}
		// index of each output parameter in the call
		int[] outIndex = new int[out.length];
		int next = 1;
		if (out.length > 0 && call.replace(" ", "").startsWith("{call?:=")) {
			outIndex[0] = next++;
		}
		CallableStatement cs = conn.prepareCall(call);
		try {
			for (int i = 0; i < in.length; i++) {
				if (in[i].value == null) {
					cs.setNull(next++, in[i].sqlType);
				} else {
					cs.setObject(next++, in[i].value, in[i].sqlType);
				}
			}
			for (int i = 0; i < out.length; i++) {
				if (outIndex[i] == 0) {
					outIndex[i] = next++;
				}
				cs.registerOutParameter(outIndex[i], out[i].sqlType);
			}
			cs.execute();
			for (int i = 0; i < out.length; i++) {
				out[i].value = javaValue(cs.getObject(outIndex[i]), out[i].sqlType);
			}
			return out;
		} catch (SQLException e) {
			if ("02000".equals(e.getSQLState())) {
				throw new NoDataFoundException(key + ": " + e.getMessage());
			}
			throw e;
		} finally {
			cs.close();
		}
	}

	/**
	 * Returns a column or output value as the Java type of its declared SQL type: BIGINT Long,
	 * INTEGER Integer, TIMESTAMP Timestamp, VARCHAR String.
	 */
	public static Object javaValue(Object value, int sqlType) {
		if (value instanceof Number && sqlType == Types.BIGINT) {
			return Long.valueOf(((Number) value).longValue());
		}
		if (value instanceof Number && sqlType == Types.INTEGER) {
			return Integer.valueOf(((Number) value).intValue());
		}
		if (value != null && sqlType == Types.VARCHAR) {
			return value.toString();
		}
		return value;
	}

	/**
	 * Releases the connection.
	 */
	public void close() {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
		}
		conn = null;
	}
}

package com.dralavik.sql.prepstmt;

import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.sql.sproc.SqlParamObject;
import com.dralavik.sql.sproc.StoredProcManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import javax.ejb.CreateException;

/**
 * Runs prepared statements named by id. Each part ships the SQL of the statements it uses in its
 * META-INF/prepstmt.properties (id = SQL).
 */
public class PrepStmtMgr {

	private static Properties statements;

	private final boolean debug;
	private Connection conn;

	/**
	 * Opens a connection of the container's DataSource; failing to connect or to read the
	 * statements is a RemoteException.
	 */
	public PrepStmtMgr(boolean debug) throws CreateException, RemoteException {
		this.debug = debug;
		try {
			statements();
			conn = DataSourceFactory.newDataSource().getConnection();
		} catch (SQLException e) {
			throw new RemoteException("No database connection", e);
		} catch (IOException e) {
			throw new RemoteException("No prepared statements", e);
		}
	}

	private static synchronized Properties statements() throws IOException {
		if (statements == null) {
			Properties all = new Properties();
			Enumeration urls = PrepStmtMgr.class.getClassLoader().getResources("META-INF/prepstmt.properties");
			while (urls.hasMoreElements()) {
				InputStream in = ((URL) urls.nextElement()).openStream();
				try {
					all.load(in);
				} finally {
					in.close();
				}
			}
			statements = all;
		}
		return statements;
	}

	private static String sql(String id) throws SQLException {
		String sql = statements.getProperty(id);
		if (sql == null) {
			throw new SQLException("No prepared statement " + id);
		}
		return sql;
	}

	/**
	 * Returns one array of output values per row, in the order and types of out.
	 */
	public SqlParamObject[][] executeBlockFetch(String id, SqlParamObject[] in, SqlParamObject[] out)
		throws SQLException {
		return fetch(sql(id), in, out);
	}

	/**
	 * As executeBlockFetch(id, in, out), with the where clause whereClauseId appended and a list of
	 * one "?" per input from startIndex on; without such inputs the clause is left out.
	 */
	public SqlParamObject[][] executeBlockFetch(String id, String whereClauseId, SqlParamObject[] in,
		SqlParamObject[] out, int startIndex) throws SQLException {
		StringBuffer sql = new StringBuffer(sql(id));
		if (in.length > startIndex) {
			sql.append(' ').append(sql(whereClauseId)).append(" (");
			for (int i = startIndex; i < in.length; i++) {
				sql.append(i == startIndex ? "?" : ",?");
			}
			sql.append(')');
		}
		return fetch(sql.toString(), in, out);
	}

	/**
	 * Returns the number of rows deleted.
	 */
	public int executeDelete(String id, SqlParamObject[] in) throws SQLException {
		PreparedStatement ps = prepare(sql(id), in);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private PreparedStatement prepare(String sql, SqlParamObject[] in) throws SQLException {
		if (debug) {
			System.out.println("PrepStmtMgr: " + sql);
		}
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; in != null && i < in.length; i++) {
			ps.setObject(i + 1, in[i].value, in[i].sqlType);
		}
		return ps;
	}

	private SqlParamObject[][] fetch(String sql, SqlParamObject[] in, SqlParamObject[] out)
		throws SQLException {
		PreparedStatement ps = prepare(sql, in);
		try {
			ResultSet rs = ps.executeQuery();
			ArrayList rows = new ArrayList();
			while (rs.next()) {
				SqlParamObject[] row = new SqlParamObject[out.length];
				for (int i = 0; i < out.length; i++) {
					row[i] = new SqlParamObject(out[i].name, out[i].sqlType, StoredProcManager.javaValue(rs.getObject(i + 1), out[i].sqlType));
				}
				rows.add(row);
			}
			return (SqlParamObject[][]) rows.toArray(new SqlParamObject[0][]);
		} finally {
			ps.close();
		}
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

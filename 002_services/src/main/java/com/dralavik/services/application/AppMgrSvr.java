/*
 * Keeps the application catalogue in the applications table, one row per name holding a datasource
 * name and a partition count, and resolves application folders from a root path in the bean's JNDI
 * environment. Each public method goes through find, query or update, which open a
 * DataSourceFactory connection per call, bind the given values as positional parameters, and
 * release resources through StatementDataManager.cleanUp. SQL failures and the root lookup failure
 * become EJBException, while a duplicate or missing name and an empty catalogue are reported with
 * the checked exceptions. The lifecycle methods do nothing, and the bean keeps no fields between
 * calls.
 */
package com.dralavik.services.application;

import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.services.statement.StatementDataManager;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;

/**
 * The AppMgr session bean behind IAppMgr: the application catalogue, kept in the applications
 * table. Application folders lie under the root folder of the environment entry
 * com_dralavik_services_application_root.
 */
public class AppMgrSvr implements SessionBean {

	/**
	 * The only pathName values that getApplicationPath accepts.
	 */
	private static final List<String> PATH_NAMES = Arrays.asList(AppDefines.APP_PATH, AppDefines.INPUT_PATH,
		AppDefines.OUTPUT_PATH, AppDefines.DATA_PATH, AppDefines.STORE_PATH);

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
	 * Adds the application; an existing name is an InvalidAppException.
	 */
	public void createApplication(AppObject appObject) throws InvalidAppException {
		if (find(appObject.getName()) != null) {
			throw new InvalidAppException("Application " + appObject.getName() + " exists");
		}
		// The partition count is boxed to Long so that setObject binds it as a number.
		update("INSERT INTO applications (name, datasource_name, partition_count) VALUES (?,?,?)",
			appObject.getName(), appObject.getDatasourceName(), Long.valueOf(appObject.getPartitionCount()));
	}

	/**
	 * Removes the application; an unknown name is an InvalidAppException.
	 */
	public void deleteApplication(String applicationName) throws InvalidAppException {
		// The affected row count shows whether the name existed: 0 rows means the name is unknown.
		if (update("DELETE FROM applications WHERE name = ?", applicationName) == 0) {
			throw new InvalidAppException("No application " + applicationName);
		}
	}

	public AppObject[] getApplicationList() throws NoAppDataFoundException {
		// Rows come back sorted by name; an empty table is an error rather than an empty array.
		List<AppObject> apps = query("SELECT name, datasource_name, partition_count FROM applications ORDER BY name");
		if (apps.isEmpty()) {
			throw new NoAppDataFoundException("No applications");
		}
		return apps.toArray(new AppObject[apps.size()]);
	}

	public AppObject getApplication(String applicationName) throws InvalidAppException {
		AppObject app = find(applicationName);
		if (app == null) {
			throw new InvalidAppException("No application " + applicationName);
		}
		return app;
	}

	/**
	 * The application's folder for pathName, one of AppDefines' path names (APP_PATH, INPUT_PATH,
	 * OUTPUT_PATH, DATA_PATH, STORE_PATH): root/application/pathName.
	 */
	public String getApplicationPath(String applicationName, String pathName) throws InvalidAppException {
		AppObject app = getApplication(applicationName);
		// The application must exist before the path name is checked, so an unknown application is
		// reported first.
		if (!PATH_NAMES.contains(pathName)) {
			throw new InvalidAppException("No application path " + pathName);
		}
		try {
			// A failed root lookup is wrapped as EJBException.
			String root = (String) new InitialContext().lookup("java:comp/env/com_dralavik_services_application_root");
			// For root /apps, application a and path name p, this gives /apps/a/p, using the
			// platform's separator.
			return new File(new File(root, app.getName()), pathName).getPath();
		} catch (javax.naming.NamingException e) {
			throw new EJBException(e);
		}
	}

	private AppObject find(String applicationName) {
		List<AppObject> apps = query("SELECT name, datasource_name, partition_count FROM applications WHERE name = ?",
			applicationName);
		// The first matching row, or null when the name is not found.
		return apps.isEmpty() ? null : apps.get(0);
	}

	/**
	 * Binds the values to parameters 1..n in order and turns each row's first three columns into
	 * an AppObject (name, datasource name, partition count), so every select must list the columns
	 * in that order.
	 */
	private static List<AppObject> query(String sql, Object... values) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DataSourceFactory.newDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			rs = ps.executeQuery();
			List<AppObject> apps = new ArrayList<AppObject>();
			while (rs.next()) {
				apps.add(new AppObject(rs.getString(1), rs.getString(2), rs.getLong(3)));
			}
			return apps;
		} catch (Exception e) {
			// Checked JDBC exceptions become EJBException, so callers declare only the application
			// exceptions.
			throw new EJBException(e);
		} finally {
			// Runs on success and on failure alike; any resource not yet opened is passed as null.
			StatementDataManager.cleanUp(conn, ps, rs);
		}
	}

	private static int update(String sql, Object... values) {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = DataSourceFactory.newDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			// Returns the number of affected rows.
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new EJBException(e);
		} finally {
			// An update has no result set, so null is passed for it.
			StatementDataManager.cleanUp(conn, ps, null);
		}
	}
}

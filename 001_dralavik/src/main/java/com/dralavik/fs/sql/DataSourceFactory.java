package com.dralavik.fs.sql;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Finds the container's DataSource: the calling bean's java:comp/env/jdbc/edx, or, for callers
 * outside a bean, the JNDI name the system property com.dralavik.fs.sql.datasource gives.
 */
public final class DataSourceFactory {

	private static final String ENV_NAME = "java:comp/env/jdbc/edx";

	private DataSourceFactory() {
	}

	public static DataSource newDataSource() throws CreateException {
		try {
			InitialContext ctx = new InitialContext();
			try {
				return (DataSource) ctx.lookup(ENV_NAME);
			} catch (NamingException e) {
				String name = System.getProperty("com.dralavik.fs.sql.datasource");
				if (name == null) {
					throw e;
				}
				return (DataSource) ctx.lookup(name);
			}
		} catch (NamingException e) {
			throw new CreateException("No data source: " + e);
		}
	}
}

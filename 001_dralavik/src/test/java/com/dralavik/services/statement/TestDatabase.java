package com.dralavik.services.statement;

import com.dralavik.fs.sql.DataSourceFactory;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.hsqldb.cmdline.SqlFile;

/**
 * Boots OpenEJB embedded once per JVM with the server's settings (conf/system.properties) but an
 * in-memory database, and loads the statement queue schema into it. The beans on the class path
 * are deployed too.
 */
public final class TestDatabase {

	private static boolean started;

	private TestDatabase() {
	}

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		Properties settings = new Properties();
		FileInputStream in = new FileInputStream("../conf/system.properties");
		settings.load(in);
		in.close();
		settings.setProperty("edx.JdbcUrl", "jdbc:hsqldb:mem:edx");
		System.getProperties().putAll(settings);
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		new InitialContext();
		load("/com/dralavik/services/statement/statement.sql");
		started = true;
	}

	public static void load(String resource) throws Exception {
		Connection conn = DataSourceFactory.newDataSource().getConnection();
		try {
			SqlFile file = new SqlFile(new InputStreamReader(TestDatabase.class.getResourceAsStream(resource), "UTF-8"),
				resource, System.out, "UTF-8", false, (java.net.URL) null);
			file.setConnection(conn);
			file.execute();
		} finally {
			conn.close();
		}
	}
}

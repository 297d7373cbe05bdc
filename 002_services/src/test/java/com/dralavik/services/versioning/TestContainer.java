package com.dralavik.services.versioning;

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
 * in-memory database, deploys the beans of this part from the class path and loads the schema.
 */
public final class TestContainer {

	private static final String[] SCHEMA = { "/com/dralavik/services/versioning/versioning.sql",
		"/com/dralavik/services/reporting/reporting.sql", "/com/dralavik/services/application/application.sql" };
	private static boolean started;

	private TestContainer() {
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
		for (int i = 0; i < SCHEMA.length; i++) {
			Connection conn = DataSourceFactory.newDataSource().getConnection();
			try {
				SqlFile file = new SqlFile(new InputStreamReader(TestContainer.class.getResourceAsStream(SCHEMA[i]), "UTF-8"),
					SCHEMA[i], System.out, "UTF-8", false, (java.net.URL) null);
				file.setConnection(conn);
				file.execute();
			} finally {
				conn.close();
			}
		}
		started = true;
	}
}

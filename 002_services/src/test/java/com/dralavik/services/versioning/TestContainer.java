package com.dralavik.services.versioning;

import com.dralavik.services.statement.TestDatabase;

/**
 * Boots OpenEJB embedded once per JVM as TestDatabase does, which deploys the beans of this part
 * from the class path, and loads this part's schema.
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
		TestDatabase.start();
		for (int i = 0; i < SCHEMA.length; i++) {
			TestDatabase.load(SCHEMA[i]);
		}
		started = true;
	}
}

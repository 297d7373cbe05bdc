package com.dralavik.services.versioning;

import java.io.BufferedReader;

/**
 * A remote client of the started server (bin/server): stores a version set with one document
 * through the factories, then reads the document back through VersionManager.
 */
public class VersionClientExample {

	public static void main(String[] args) throws Throwable {
		System.setProperty("java.naming.factory.initial", "org.apache.openejb.client.RemoteInitialContextFactory");
		System.setProperty("java.naming.provider.url", System.getProperty("server.url", "ejbd://127.0.0.1:4201"));

		IVersionSetWriter writer = IVersionManagerFactory.create().newVersionSet("d1", "statements", "summary",
			IVersionManager.VERSET_STATUS_FINAL);
		writer.addVersionedObj(VersionService.createVersionedObj("summary.xml", IVersionedObj.VEROBJ_ACTION_NULL,
			"<summary>stored at the server</summary>".getBytes()));

		VersionManager manager = VersionManager.getInstance();
		BufferedReader document = new BufferedReader(manager.getDocument("d1", "statements", "summary", "summary.xml",
			IVersionManager.VERSET_STATUS_FINAL));
		System.out.println(document.readLine());
		VersionManager.releaseInstance(manager);
	}
}

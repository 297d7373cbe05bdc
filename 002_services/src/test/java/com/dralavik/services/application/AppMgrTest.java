/*
 * Tests the application catalogue through IAppMgr in an embedded container. It covers creating,
 * listing, looking up and deleting applications, and the errors for duplicates, unknown or null
 * names and an empty catalogue. It also checks that IDataSourceFactory finds the plug-in an
 * application names, and how the EJB factories look up, narrow and remove beans. The container and
 * the appMgr handle are static, set up once in start() and shared by all tests. Each test deletes
 * what it creates, because catalogueKeepsApplications expects the catalogue to be empty after its
 * own deletes.
 */
package com.dralavik.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dralavik.ejb.Factory;
import com.dralavik.services.versioning.IVersionManager;
import com.dralavik.services.versioning.IVersionManagerFactory;
import com.dralavik.services.versioning.IVersionSetReader;
import com.dralavik.services.versioning.IVersionSetReaderFactory;
import com.dralavik.services.versioning.TestContainer;

import java.io.File;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.naming.NamingException;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppMgrTest {

	private static IAppMgr appMgr;

	@BeforeClass
	public static void start() throws Exception {
		// TestContainer.start returns at once after the first call, so every test class in the JVM
		// can call it.
		TestContainer.start();
		appMgr = IAppMgrFactory.create();
	}

	@Test
	public void catalogueKeepsApplications() throws Exception {
		// cat1 gets its own data source name and a partition count of 4, while cat2 uses the
		// one-argument constructor, whose default data source name is checked below.
		appMgr.createApplication(new AppObject("cat1", "edx/ejb/One", 4));
		appMgr.createApplication(new AppObject("cat2"));
		// The asserts rely on cat1 coming before cat2 in the list.
		AppObject[] apps = appMgr.getApplicationList();
		assertEquals("cat1", apps[0].getName());
		assertEquals("edx/ejb/DralavikDataSource", apps[1].getDatasourceName());
		assertEquals(4, appMgr.getApplication("cat1").getPartitionCount());
		// The expected path is apps/<name>/<INPUT_PATH>, built with the platform's separator.
		assertEquals(new File("apps", "cat1" + File.separator + AppDefines.INPUT_PATH).getPath(),
			appMgr.getApplicationPath("cat1", AppDefines.INPUT_PATH));
		appMgr.deleteApplication("cat1");
		appMgr.deleteApplication("cat2");
		// A second cat3 must be refused with InvalidAppException even though its data source
		// differs; finally removes the first cat3 either way.
		try {
			appMgr.createApplication(new AppObject("cat3"));
			appMgr.createApplication(new AppObject("cat3", "other", 1));
			fail();
		} catch (InvalidAppException e) {
		} finally {
			appMgr.deleteApplication("cat3");
		}
		// With every application deleted, listing throws NoAppDataFoundException instead of
		// returning an empty array.
		try {
			appMgr.getApplicationList();
			fail();
		} catch (NoAppDataFoundException e) {
		}
		try {
			appMgr.deleteApplication("cat1");
			fail();
		} catch (InvalidAppException e) {
		}
		try {
			appMgr.getApplication(null);
			fail();
		} catch (InvalidAppException e) {
		}
		try {
			appMgr.getApplicationPath("cat1", AppDefines.DATA_PATH);
			fail();
		} catch (InvalidAppException e) {
		}
	}

	@Test
	public void dataSourceFactoryFindsTheApplicationsPlugIn() throws Exception {
		// ds1 points at the TestDataSource plug-in bean, and ds2 at a JNDI name with nothing bound
		// to it.
		appMgr.createApplication(new AppObject("ds1", "edx/ejb/TestDataSource", 1));
		appMgr.createApplication(new AppObject("ds2", "edx/ejb/Unbound", 1));
		try {
			IDataSource source = IDataSourceFactory.create("ds1");
			// TestDataSourceSvr returns {ddn, queryParams}, so cell [0][0] is the application name
			// passed to create.
			assertEquals("ds1", source.getDocumentSummary("q", (short) 1, 0, 0)[0][0]);
			// the plug-in reaches AppMgr under java:comp/env/ejb/AppMgr
			assertEquals("edx/ejb/TestDataSource/doc1", source.getDocumentURL(new String[] { "doc1" }, null));
			try {
				// An unknown application, and create() with no name at all, both end in
				// NamingException.
				IDataSourceFactory.create("nosuch");
				fail();
			} catch (NamingException e) {
			}
			try {
				IDataSourceFactory.create();
				fail();
			} catch (NamingException e) {
			}
			try {
				// ds2 is in the catalogue, but its data source cannot be created, which surfaces
				// as CreateException rather than NamingException.
				IDataSourceFactory.create("ds2");
				fail();
			} catch (CreateException e) {
			}
			appMgr.createApplication(new AppObject("ds3", "edx/ejb/TestDataSource", 12));
			assertEquals("ds3", IDataSourceFactory.create("ds3").getDocumentSummary("q", (short) 1, 0, 0)[0][0]);
		} finally {
			appMgr.deleteApplication("ds1");
			appMgr.deleteApplication("ds2");
			appMgr.deleteApplication("ds3");
		}
	}

	@Test
	public void factoriesLookUpNarrowAndRemove() throws Exception {
		// The AppMgr.name system property sends the factory to a global JNDI name; clearing it in
		// finally gives other tests the default lookup back.
		System.setProperty("AppMgr.name", "global/classpath.ear/002_services/AppMgr");
		try {
			IAppMgr viaProperty = IAppMgrFactory.narrow((EJBObject) IAppMgrFactory.create());
			// InvalidAppException here shows that the narrowed proxy reached the bean.
			viaProperty.getApplication("nosuch");
			fail();
		} catch (InvalidAppException e) {
		} finally {
			System.clearProperty("AppMgr.name");
		}
		try {
			// Asking for an IAppMgrHome under the VersionManager name is reported as a
			// NamingException.
			Factory.getEJBHome("edx/ejb/VersionManager", IAppMgrHome.class);
			fail();
		} catch (NamingException e) {
		}
		IVersionManager vm = IVersionManagerFactory.create();
		try {
			// Narrowing a VersionManager remote object to IAppMgr fails with ClassCastException.
			IAppMgrFactory.narrow(vm);
			fail();
		} catch (ClassCastException e) {
		}
		IVersionSetReader reader = IVersionSetReaderFactory.create("edx/ejb/VersionSetReader", 7);
		assertEquals(7, IVersionSetReaderFactory.narrow(reader).getVersionSetID());
		// After removal through its handle, the reader stub must throw RemoteException on any
		// call.
		IVersionSetReaderFactory.remove(reader.getHandle());
		try {
			reader.getVersionSetID();
			fail();
		} catch (RemoteException e) {
		}
	}
}

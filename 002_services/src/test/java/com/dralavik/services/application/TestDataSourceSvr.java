package com.dralavik.services.application;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Test only: a minimal IDataSource plug-in. Its document URL names the data source that the
 * application catalogue, reached through java:comp/env/ejb/AppMgr, gives for its ddn.
 */
public class TestDataSourceSvr implements SessionBean {

	private String ddn;

	public void ejbCreate() {
	}

	public void ejbCreate(String ddName) {
		ddn = ddName;
	}

	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public String[][] getDocumentSummary(String queryParams, short tableRef, long oldestDate, long latestDate) {
		return new String[][] { { ddn, queryParams } };
	}

	public String getDocumentURL(String[] caseTypeDocTypeDocId, String docOrigin) throws DataSourceException {
		try {
			return IAppMgrFactory.create().getApplication(ddn).getDatasourceName() + "/" + caseTypeDocTypeDocId[0];
		} catch (Exception e) {
			throw new DataSourceException(e.toString());
		}
	}
}

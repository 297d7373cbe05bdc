/*
 * Remote EJB business interface for index-volume operations; clients obtain it through
 * IAppIndexVolMgrFactory.create, and every method also declares RemoteException. Most methods take
 * either a long ivn or an application string (ddl, or ddn in one case). Several readers take a
 * start record, sometimes a skip count, and a control value, and declare NoAppDataFoundException.
 */
package com.dralavik.services.application;

import com.dralavik.sql.sproc.NoDataFoundException;

import java.rmi.RemoteException;

public interface IAppIndexVolMgr
    extends javax.ejb.EJBObject {

    public IndexSummaryObject createIndexSummary(
        long ivn,
		long indexCount,
        String ddl)
        throws InvalidAppVolException, RemoteException;

    public long completeIndexDataLoad(
		String ddl,
		long ivn,
		String createdBy)
		throws InvalidAppVolException, RemoteException;
		
    public void removeIndexSummary(
		long ivn)
		throws InvalidAppVolException, RemoteException;

    public String getIndexVolumeType()
        throws RemoteException;

    /**
     * Keyed by a field name. The overload further down takes a javax.naming.Name account instead;
     * both return rows of String columns.
     */
    public String[][] getHitList(
        String ddl,
        String fieldName,
        long startRec,
		long startRecSkip,
		int control
		)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        RemoteException;
		
	public String[][] getHitListByIvn(
        long ivn,
        long startRec,
		int control
		)
        throws
        InvalidAppVolException,
        NoAppDataFoundException,
        RemoteException;

    public void updateHitListInfoByIvn(
		long ivn,
		String oldAcct,
		String newAcct,
		String fieldName)
		throws InvalidDocIdException, InvalidAppVolException, RemoteException;

    public javax.naming.Name[] getAcctsByDocId(
        String ddl,
		String docId)
        throws InvalidAppException, InvalidDocIdException, RemoteException;
	
	public long getAcctCountByIvnNoDup(
        long ivn)
        throws InvalidAppVolException, RemoteException;

	public long getAcctCountByIvn(
        long ivn)
        throws InvalidAppVolException, RemoteException;

	public String[] getAcctsByIvn(
        long ivn,
        long startRec,
		int control)
        throws InvalidAppVolException, NoAppDataFoundException, RemoteException;
		
	public String[] getMatchingAcctsByIvn(
        long ivn,
        long startRec,
		int control, String pattern)
        throws InvalidAppVolException, NoAppDataFoundException, RemoteException;

	public String[] getDocIdsByAcct(
        long ivn,
		String acct)
        throws InvalidAppVolException, NoAppDataFoundException, RemoteException;

    public String[][] getHitList(
        String ddl,
        javax.naming.Name acctName,
        long startRec,
        long startRecSkip,
                int control)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        RemoteException;
		
	public String[][] getHitListAll(
        String ddl,
        javax.naming.Name acctName,
        long startRec,
        long startRecSkip,
                int control)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        RemoteException;
    
    /**
     * The two updateHitListInfo overloads differ in which account is a Name. Here the source is a
     * Name and a ddl is passed; the next overload takes the target as a Name and no ddl.
     */
    public void updateHitListInfo(
        String ddl,
        javax.naming.Name srcAcctName,
        String tgtAcctName,
        String fieldName,
        String id)
        throws InvalidDocIdException, RemoteException;
		
	public void updateHitListInfo(
		javax.naming.Name tgtAcctName,
		String srcAcctName,
		String fieldName, 
		String id)
		throws InvalidDocIdException, RemoteException;

    /**
     * Unlike the other readers, control here is a short, and neither an ivn nor a ddl is passed.
     */
    public java.lang.String[] getAccountList(
        long startRec,
        javax.naming.Name tgtAcctName,
        long startRecSkip,
                short control)
        throws InvalidAppVolException, NoAppDataFoundException, RemoteException;
		
	/**
	 * The only method here that declares the sql.sproc NoDataFoundException rather than
	 * NoAppDataFoundException.
	 */
	public String[][] getHitListTables( 
			String fieldName, 
			long count, long skipCount, boolean removeDups )
            throws NoDataFoundException, InvalidAppException, RemoteException;
	public void purgeVolumeByIVN(long ivn) 
              throws InvalidAppVolException, RemoteException;


    /**
     * Public despite having no modifier, as every interface method is.
     */
    AppIndexFieldObject[] getIndexFields(String ddn)
        throws
        InvalidAppException,
        NoAppDataFoundException,
        RemoteException;
}

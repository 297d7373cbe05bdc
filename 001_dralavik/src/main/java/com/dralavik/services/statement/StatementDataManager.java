/*
 * Reads and writes the statement tables for document volumes, docid catalogs and docid queues.
 * Volume, catalog, queue-id and queue-summary lookups, plus the index initialisation, call named
 * stored procedures through a fresh StoredProcManager. Each passes the shared call-string manager
 * and typed input and output arrays, then maps the positional results onto value objects. The
 * other reads and updates run plain SQL on a connection from DataSourceFactory and release it
 * through cleanUp. Each database method opens and closes its own manager or connection, so between
 * calls the class keeps only the debug flag and the call-string manager. The queue methods share
 * docid_queue rows, keyed by queue_id, and their docid_queue_master row, keyed by id: inserts,
 * status changes and reads all meet on that key.
 */
package com.dralavik.services.statement;

import com.dralavik.fs.sql.DataSourceFactory;
import com.dralavik.services.application.AppVolObject;
import com.dralavik.services.application.InvalidAppException;
import com.dralavik.services.application.InvalidAppVolException;
import com.dralavik.sql.sproc.CallStringMgr;
import com.dralavik.sql.sproc.NoDataFoundException;
import com.dralavik.sql.sproc.SqlParamObject;
import com.dralavik.sql.sproc.StoredProcManager;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Helper class to interact with the RDB
 */
public class StatementDataManager {

    /**
     * Boolean.getBoolean is true only when the named system property is set to "true", ignoring
     * case, so debugging is off by default. The flag is read once at class load and handed to
     * every StoredProcManager this class creates.
     */
    private static final boolean DEBUG = Boolean.getBoolean("com.dralavik.services.stmntdb.debug");
    /**
     * Prefix that print puts before each debug line written to standard output.
     */
    private static final String MSG_HEAD = "StatementDataManager: ";

    // SQL statememt call string manager
    CallStringMgr stmntCallStringMgr = new StatementCallStringMgr();
    
    /**
     * Gets image volume source and destination directory information
     */
    public AppVolObject getAppVolObject(long ddnVolNum) throws RemoteException,
                                                                InvalidAppVolException,
                                                                NoDataFoundException {
        // Starts as null so the finally block closes a manager only if one was built; the zero
        // check below throws before any manager exists.
        StoredProcManager procMgr = null;
        
        try{
            // Only zero is rejected here; a negative volume number still reaches the procedure.
            // The InvalidAppVolException thrown here is caught by its own clause below and
            // rethrown unchanged rather than wrapped.
            if( ddnVolNum == 0 ){
                throw new InvalidAppVolException("Invalid ddn volume number");
            }
            
            // A new manager is built for every call and closed in finally, so no procedure state
            // carries over between calls.
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[1];
            // The volume number goes in as a BIGINT boxed in a Long, the procedure's single input.
            inputParams[0] = new SqlParamObject("App Vol Num", Types.BIGINT, new Long(ddnVolNum));
            
            // Eight output slots; their positions fix the result indexes read below, so adding,
            // removing or reordering a slot means changing those reads in step.
            SqlParamObject[] outParams = new SqlParamObject[8];
            outParams[0] = new SqlParamObject("DDN", Types.VARCHAR, null);
            outParams[1] = new SqlParamObject("Source", Types.VARCHAR, null);
            outParams[2] = new SqlParamObject("Destination", Types.VARCHAR, null);
            outParams[3] = new SqlParamObject("Index Count", Types.BIGINT, null);
            outParams[4] = new SqlParamObject("Date Created", Types.TIMESTAMP, null);
            outParams[5] = new SqlParamObject("Date Expired", Types.TIMESTAMP, null);
            outParams[6] = new SqlParamObject("Date Accepted", Types.TIMESTAMP, null);
            outParams[7] = new SqlParamObject("Date Rejected", Types.TIMESTAMP, null);

            // The call names GETVOLBYDVN and hands over the shared call-string manager; the
            // returned array is read purely by position, so result[i] matches outParams[i].
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                          "GETVOLBYDVN",
                                                          inputParams,
                                                          outParams);
            
            // A null or empty result counts as no such volume; the NoDataFoundException passes
            // through its own catch clause unwrapped.
            if( result == null || 
                result.length == 0 ){
                throw new NoDataFoundException();                
            }

            AppVolObject avo = new AppVolObject();
            avo.ddnVolNum = ddnVolNum;
            // DDN, source and destination are cast straight to String, while ddnVolNum is copied
            // from the argument because the procedure does not return it.
            avo.ddn = (String)result[0].value;
            avo.source = (String)result[1].value;
            avo.destination = (String)result[2].value;
            // The count is unboxed from a Long, and the creation date on the next line is cast
            // straight from a Timestamp. Unlike the three dates that go through time, a NULL in
            // either slot throws NullPointerException, which the generic catch turns into a
            // RemoteException.
            avo.docCount = ((Long)result[3].value).longValue();
            
            // dates
            avo.createDateTime = ((Timestamp)result[4].value).getTime();
            // An unset (NULL) expiry, acceptance or rejection date reads as 0.
            avo.expireDateTime = time(result[5]);
            // time returns milliseconds since the epoch from Timestamp.getTime, so all four dates
            // on the value object share one unit.
            avo.acceptDateTime = time(result[6]);
            avo.rejectDateTime = time(result[7]);
            
            return avo;
        }
        catch (NoDataFoundException ex){
            // Rethrown as is so the generic Exception clause below does not wrap it in a
            // RemoteException.
            throw ex;
        }        
        catch (InvalidAppVolException ex){
            // Same pass-through for the argument check above; these specific clauses must stay
            // ahead of the Exception clause.
            throw ex;
        }        
        catch (Exception ex){
            // Every other failure becomes a RemoteException carrying only ex.toString() text,
            // including a ClassCastException from an unexpected slot type. The original exception
            // is not attached as a cause.
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                // Runs on every exit path, including the early throws, so each successful
                // construction is matched by a close.
                procMgr.close();
            }
        }
    }

    /**
     * Gets a new accepted application volume for the given ddn and volume type
     * @param ddn DDN
     * @param volType Volume type
     * @param searchDateInterval searchDate Interval to find ivn  
     * @exception NoDataFoundException No App Volume found in RDB
     */
    public AppVolObject getNewAcceptedAppVol(
            String ddn,
            String volType,
            int    searchDateInterval)
	    throws NoDataFoundException,
	           InvalidAppException,
	           RemoteException {

        // Same null-then-finally pattern as getAppVolObject, so the argument checks can throw
        // before a manager is built.
        StoredProcManager procMgr = null;
        
        try{
            // The checks run in order and the first failure wins. Example: ddn "" fails here with
            // "ddn is null" even when volType is also missing.
            if( (ddn == null) || (ddn.length() == 0) ){
                throw new InvalidAppException("ddn is null");
            }

            // At most 18 characters: an 18-character ddn passes and a 19-character one is rejected
            // with the ddn in the message.
            if( ddn.length() > 18){
                throw new InvalidAppException("DDN : " + ddn + " too long!");
            }
            
            // volType must be non-null and non-empty before its length is checked.
            if( (volType == null) || (volType.length() == 0) ){
                throw new InvalidAppException("volume type is null");
            }

            // At most 80 characters. Example: an 81-character type is rejected and echoed in the
            // message.
            if( volType.length() > 80){
                throw new InvalidAppException("DDN Volume Type: " + 
                                              volType + 
                                              " too long!");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[3];
            inputParams[0] = new SqlParamObject("DDN", Types.VARCHAR,ddn);
            inputParams[1] = new SqlParamObject("Volume Type", Types.VARCHAR, volType);
            // The search interval is bound as an INTEGER with no range check, so zero or negative
            // values reach the procedure as given.
            inputParams[2] = new SqlParamObject("Search Date", Types.INTEGER, new Integer(searchDateInterval));
            
            // Seven slots with no DDN slot, since the caller already supplied it; the volume
            // number comes back in slot 0.
            SqlParamObject[] outParams = new SqlParamObject[7];
            outParams[0] = new SqlParamObject("App Vol Num", Types.BIGINT, null);
            outParams[1] = new SqlParamObject("Source", Types.VARCHAR, null);
            outParams[2] = new SqlParamObject("Destination", Types.VARCHAR, null);
            outParams[3] = new SqlParamObject("Date Created", Types.TIMESTAMP, null);
            outParams[4] = new SqlParamObject("Date Expired", Types.TIMESTAMP, null);
            outParams[5] = new SqlParamObject("Date Accepted", Types.TIMESTAMP, null);
            outParams[6] = new SqlParamObject("Date Rejected", Types.TIMESTAMP, null);

            // The call names GETNEWACCEPTEDDVN; the result indexes below follow the outParams
            // order above.
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                          "GETNEWACCEPTEDDVN",
                                                          inputParams,
                                                          outParams);
            
            // A null or empty result becomes NoDataFoundException, which passes through unwrapped.
            if( result == null || 
                result.length == 0 ){
                throw new NoDataFoundException();                
            }

            AppVolObject avo = new AppVolObject();
            // The volume number is unboxed from a Long, so a NULL there ends in a RemoteException
            // through the generic catch. The ddn is copied from the argument.
            avo.ddnVolNum = ((Long)result[0].value).longValue();
            avo.ddn = ddn;
            avo.source = (String)result[1].value;
            avo.destination = (String)result[2].value;
            
            // dates
            avo.createDateTime = ((Timestamp)result[3].value).getTime();
            // Expiry, acceptance and rejection dates go through time, so NULL becomes 0. The
            // creation date above is cast directly and must be present.
            avo.expireDateTime = time(result[4]);
            avo.acceptDateTime = time(result[5]);
            avo.rejectDateTime = time(result[6]);
            
            return avo;
        }
        catch (InvalidAppException ex){
            // Argument errors pass through unwrapped; their clause must stay ahead of the generic
            // one.
            throw ex;
        }        
        catch (NoDataFoundException ex){
            throw ex;
        }        
        catch (Exception ex){
            // Anything else, such as a ClassCastException from a slot, becomes a RemoteException
            // holding only the toString text.
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                // The manager is released on every path that built it.
                procMgr.close();
            }
        }
    }

   /**
    * Gets a new rejected application volume for the given ddn and volume type
    * @param ddn DDN
    * @param volType Volume type
    * @param searchDateInterval searchDate Interval to find ivn
    * @exception NoDataFoundException No App Volume found in RDB
    */
    public AppVolObject getNewRejectedAppVol(
            String ddn,
            String volType,
            int searchDateInterval)
			throws NoDataFoundException,
	               InvalidAppException,
                   RemoteException {

        // Starts null so finally closes a manager only when the checks passed and one was created.
        StoredProcManager procMgr = null;
        
        try{
            // Same ddn rules as getNewAcceptedAppVol: non-null, non-empty, at most 18 characters.
            if( (ddn == null) || (ddn.length() == 0) ){
                throw new InvalidAppException("ddn is null");
            }

            if( ddn.length() > 18){
                throw new InvalidAppException("DDN : " + ddn + " too long!");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[3];
            inputParams[0] = new SqlParamObject("DDN", Types.VARCHAR,ddn);
            // volType and the search interval are bound in the same slots as in
            // getNewAcceptedAppVol.
            inputParams[1] = new SqlParamObject("Volume Type", Types.VARCHAR, volType);
            inputParams[2] = new SqlParamObject("Search Date", Types.INTEGER, new Integer(searchDateInterval));
            
            // Output layout matches getNewAcceptedAppVol slot for slot, and so does the mapping
            // below; keep the two in step when either changes.
            SqlParamObject[] outParams = new SqlParamObject[7];
            outParams[0] = new SqlParamObject("App Vol Num", Types.BIGINT, null);
            outParams[1] = new SqlParamObject("Source", Types.VARCHAR, null);
            outParams[2] = new SqlParamObject("Destination", Types.VARCHAR, null);
            outParams[3] = new SqlParamObject("Date Created", Types.TIMESTAMP, null);
            outParams[4] = new SqlParamObject("Date Expired", Types.TIMESTAMP, null);
            outParams[5] = new SqlParamObject("Date Accepted", Types.TIMESTAMP, null);
            outParams[6] = new SqlParamObject("Date Rejected", Types.TIMESTAMP, null);

            // The call names GETNEWREJECTEDDVN; apart from the procedure name, the call has the
            // same shape as in the accepted variant.
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                          "GETNEWREJECTEDDVN",
                                                          inputParams,
                                                          outParams);
            
            // A null or empty result becomes NoDataFoundException.
            if( result == null || 
                result.length == 0 ){
                throw new NoDataFoundException();                
            }

            AppVolObject avo = new AppVolObject();
            // Volume number from slot 0; ddn taken from the argument.
            avo.ddnVolNum = ((Long)result[0].value).longValue();
            avo.ddn = ddn;
            avo.source = (String)result[1].value;
            avo.destination = (String)result[2].value;
            
            // dates
            avo.createDateTime = ((Timestamp)result[3].value).getTime();
            // The three later dates map NULL to 0 through time, as in the accepted variant.
            avo.expireDateTime = time(result[4]);
            avo.acceptDateTime = time(result[5]);
            avo.rejectDateTime = time(result[6]);
            
            return avo;
        }
        catch (InvalidAppException ex){
            // Domain exceptions are rethrown unchanged; other failures are wrapped in a
            // RemoteException below.
            throw ex;
        }        
        catch (NoDataFoundException ex){
            throw ex;
        }        
        catch (Exception ex){
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                // Closed on every path once created.
                procMgr.close();
            }
        }
    }

    /**
     * Initializes the volume type specific docid index for the given volume
     * and job owner.
     * @param ddnVolNum DDN dvn number
     * @param volType Volume type
     * @param jobOwnerId indexer id  
     * @exception InvalidAppVolException  Invalid DDN dvn number or DDN was not found in database
     */
    public void initVolType(long ddnVolNum,
                            String volType,
                            int jobOwnerId) throws InvalidAppVolException {

        // Starts null so finally skips close when the zero check throws first.
        StoredProcManager procMgr = null;
        
        try{
            // Only zero is rejected; the thrown exception reaches its own catch clause and is
            // rethrown unchanged.
            if( ddnVolNum == 0 ){
                throw new InvalidAppVolException("Invalid ddn volume number");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            // What is passed is fixed by array index, not by the order of the assignment lines:
            // slot 0 the volume number, slot 1 the job owner id, slot 2 the volume type.
            SqlParamObject[] inputParams = new SqlParamObject[3];
            inputParams[0] = new SqlParamObject("App Vol Num", Types.BIGINT,new Long(ddnVolNum));
            inputParams[2] = new SqlParamObject("Volume Type", Types.VARCHAR, volType);
            inputParams[1] = new SqlParamObject("Job Owner ID", Types.INTEGER, new Integer(jobOwnerId));
                        
            // No output parameters are requested (null), and any returned value is ignored; the
            // call is run only for its effect on INITVOLTYPEDOCIDINDEX's tables.
            procMgr.executeProc(stmntCallStringMgr,"INITVOLTYPEDOCIDINDEX",inputParams,null);
            
        }
        catch (NoDataFoundException ex){
            // A NoDataFoundException from the procedure is reported as an InvalidAppVolException
            // with no message, signalling that the volume was not found.
            throw new InvalidAppVolException();
        }        
        catch (InvalidAppVolException ex){
            throw ex;
        }        
        catch (Exception ex){
            // Other failures become an unchecked RuntimeException with the toString text, because
            // the method declares only InvalidAppVolException.
            throw new RuntimeException(ex.toString());
        }finally{
            if(procMgr != null){
                procMgr.close();
            }
        }
    }
    
    /**
     * Retrieves the docid catalog entry for the given volume type and job owner.
     * @param volType Volume type
     * @param jobOwnerId indexer id
     * @return DDNDocidCatalog catalog entry information
     * @exception InvalidAppVolException  
     * @exception NoDataFoundException
     */
    public DDNDocidCatalog getDocidCatalog( String volType,
                                            int jobOwnerId )
                                           throws InvalidAppVolException,
                                           NoDataFoundException,
                                           RemoteException{
        // Same null-then-finally pattern; the volume type check may throw before a manager exists.
        StoredProcManager procMgr = null;
        
        try{
            // The volume type must be non-null and non-empty; there is no length limit here and
            // jobOwnerId is not checked.
            if( (volType == null) || 
                (volType.length() == 0) ){
                throw new InvalidAppVolException("Invalid dvn volume type");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[2];
            inputParams[0] = new SqlParamObject("App Vol Type", Types.VARCHAR, volType);
            inputParams[1] = new SqlParamObject("Job Owner ID", Types.INTEGER, new Integer(jobOwnerId));
                        
            // Eight slots; the catalog's own id comes back last, in slot 7, while slot 0 holds the
            // volume number.
            SqlParamObject[] outParams = new SqlParamObject[8];
            outParams[0] = new SqlParamObject("DDN Vol Num", Types.BIGINT, null);
            outParams[1] = new SqlParamObject("Docid Index", Types.BIGINT, null);
            outParams[2] = new SqlParamObject("Docid Count", Types.BIGINT, null);
            outParams[3] = new SqlParamObject("Date Created", Types.TIMESTAMP, null);
            outParams[4] = new SqlParamObject("DDN", Types.VARCHAR, null);
            outParams[5] = new SqlParamObject("Source", Types.VARCHAR, null);
            outParams[6] = new SqlParamObject("Destination", Types.VARCHAR, null);
            outParams[7] = new SqlParamObject("Catalog ID", Types.BIGINT, null);
            
            // The call names GETDOCIDCATALOG; the results are read by the same positions as
            // outParams.
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                          "GETDOCIDCATALOG",
                                                          inputParams,
                                                          outParams);
            // A null or empty result means no catalog entry for this type and owner, reported as
            // NoDataFoundException.
            if( result == null || 
                result.length == 0 ){
                throw new NoDataFoundException();                
            }

            // Every numeric and date slot is unboxed or cast directly, so a NULL in any of them
            // ends as a RemoteException; volType comes from the argument.
            DDNDocidCatalog ddnDocidCatalog = new DDNDocidCatalog();
            ddnDocidCatalog.ddnVolNum = ((Long)result[0].value).longValue();
            ddnDocidCatalog.docidIndex = ((Long)result[1].value).longValue();
            ddnDocidCatalog.docidCount = ((Long)result[2].value).longValue();
            ddnDocidCatalog.createDateTime = ((Timestamp)result[3].value).getTime();
            ddnDocidCatalog.volType = volType;
            ddnDocidCatalog.ddn = (String)result[4].value;
            ddnDocidCatalog.source = (String)result[5].value;
            ddnDocidCatalog.destination = (String)result[6].value;
            // This id is the key that updateDocidIndexCount and updateDocidIndex match in
            // ddn_docid_catalog, and the value getDocidCount and getQueueId expect as
            // docidCatalogId.
            ddnDocidCatalog.id = ((Long)result[7].value).longValue();
            
            return ddnDocidCatalog;
        }
        catch (NoDataFoundException ex){
            // Passes through unwrapped, ahead of the generic clause.
            throw ex;
        }        
        catch (InvalidAppVolException ex){
            throw ex;
        }        
        catch (Exception ex){
            // Everything else becomes a RemoteException carrying the toString text.
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                procMgr.close();
            }
        }
    }
    
    /**
     * Utility method to update both docid index and docid count 
     * @param id docid catalog ID
     * @param docidIndex
     * @param docidCount
     * @exception EJBException Wrap SQL Exception
     */
    public void updateDocidIndexCount(long id,
                                      long docidIndex, 
                                      long docidCount) {
        // Both start null so cleanUp, which skips nulls, still closes whatever was opened when an
        // early step fails.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            // Each call builds a new data source from the factory and takes a connection from it;
            // the CreateException clause below exists for this factory call.
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // prepareCall is used with a plain UPDATE; the three markers are bound in order as
            // index, count, then catalog id.
            pstmt = conn.prepareCall("UPDATE ddn_docid_catalog SET docid_index = ?, docid_count = ? WHERE id = ?");
            pstmt.setLong(1, docidIndex);
            pstmt.setLong(2, docidCount);
            pstmt.setLong(3, id);
            // The affected row count is ignored, so an unknown id updates nothing and the method
            // returns normally.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            // Factory and SQL failures are both wrapped in the unchecked EJBException with the
            // original as cause, so callers need no throws clause.
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Closes the statement, then the connection; a null result set is skipped.
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to update docid index  
     * @param id docid catalog ID
     * @param docidIndex
     * @exception EJBException Wrap SQL Exception
     */
    public void updateDocidIndex(long id,
                                 long docidIndex) {
        // Same open, bind, update and clean-up sequence as updateDocidIndexCount, touching only
        // docid_index.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Two markers: the new index first, then the catalog id in the WHERE clause.
            pstmt = conn.prepareCall("UPDATE ddn_docid_catalog SET docid_index = ? WHERE id = ?");
            pstmt.setLong(1, docidIndex);
            pstmt.setLong(2, id);
            // No row-count check; a missing id is a silent no-op.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            // SQL errors surface as EJBException with the cause kept.
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Closes the statement and connection whether or not the update succeeded.
            cleanUp(conn, pstmt, null);            
        }
    }
    
    /**
     * Utility method get number of docids within subject DocidCatalog
     * @param docidCatalogId long Docid Catalog ID
     * @return count long Docid count
     * @exception EJBException Wrap SQL Exception
     */
    public long getDocidCount(long docidCatalogId) throws NoDataFoundException {
        // Resources start null so cleanUp can close whichever were opened.
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        long count = 0;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Reads a single column for one catalog id; only the first row is ever looked at.
            pstmt = conn.prepareCall("SELECT docid_count FROM ddn_docid_catalog WHERE id=?");
            pstmt.setLong(1, docidCatalogId);
            rs = pstmt.executeQuery();            
            // A null result set is treated like an empty one, with the id in the message.
            if( rs == null ){
                throw new NoDataFoundException("No count data found for " + docidCatalogId);
            }
            // No matching row throws NoDataFoundException naming the id. Example: id 42 missing
            // gives "No count data found for 42".
            if( rs.next() == false ){
                throw new NoDataFoundException("No count data found for " + docidCatalogId);                
            }
            // Per JDBC, getLong returns 0 for an SQL NULL, so a NULL count reads as 0. The value
            // is taken before finally closes the result set.
            return rs.getLong(1);
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Closes result set, statement and connection in that order.
            cleanUp(conn, pstmt, rs);            
        }
    }
    
    /**
     * Utility method to get source directory name from RDB  
     * @param ddnVolNum
     * @exception InvalidAppVolException ddnVolNum is not valid or found in RDB
     * @exception EJBException Wrap SQL Exception
     */
    public String getSourceName(long ddnVolNum) throws InvalidAppVolException {
        
        // Checked before any connection is opened: 0 or any negative number throws at once.
        if( ddnVolNum < 1 ){
            throw new InvalidAppVolException("Invalid ivn passed");
        }

        String src = "report.txt";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Looks up one volume's source by ddn_vol_num, binding the number as a long.
            pstmt = conn.prepareCall("SELECT source FROM ddn_volumes WHERE ddn_vol_num = ?");
            pstmt.setLong(1, ddnVolNum);
            rs = pstmt.executeQuery();
            
            // A null result set is reported the same way as a missing volume.
            if( rs == null ){
                throw new InvalidAppVolException("No such index volume found");                
            }
            
            // Only the first row is read. getString returns null for an SQL NULL, so a volume with
            // no source yields null rather than an exception.
            if( rs.next() == true ){
                src  = rs.getString(1);
            }else{
                // No row means the volume number is unknown, thrown as the checked
                // InvalidAppVolException.
                throw new InvalidAppVolException("No such index volume found");                                
            }
            
            return src;
        }
        catch (CreateException ex) {
            // Connection and SQL failures are wrapped in the unchecked EJBException.
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Runs after the return value is computed, so the string is already in hand when the
            // result set closes.
            cleanUp(conn, pstmt, rs);            
        }
    }
    
    /**
     * @param docidCatalogId long DocidCatalog ID
     * @return Docid Queue ID
     * @exception InvalidStmntInfoException
     * @exception NoDataFoundException
     */
    public long getQueueId(long docidCatalogId) throws InvalidStmntInfoException,
                                                       NoDataFoundException,
                                                       RemoteException{
        // Starts null so finally closes only a manager that was built.
        StoredProcManager procMgr = null;
        
        try{
            // Catalog ids below 1 are rejected before any database work. Example: 0 raises
            // InvalidStmntInfoException.
            if( docidCatalogId < 1 ){
                throw new InvalidStmntInfoException("Invalid docid_catalog ID");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[1];
            // The catalog id goes in as a BIGINT boxed in a Long.
            inputParams[0] = new SqlParamObject("Dodid Catalog ID", Types.BIGINT, new Long(docidCatalogId));
            
            // A single output slot holds the queue id.
            SqlParamObject[] outParams = new SqlParamObject[1];
            outParams[0] = new SqlParamObject("Docid Queue ID", Types.BIGINT, null);
            
            // The call names GETDOCIDQUEUEID, passing the shared call-string manager.
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                   "GETDOCIDQUEUEID",
                                                   inputParams,
                                                   outParams);
            
            // A null or empty result becomes NoDataFoundException.
            if( result == null ||  result.length == 0 ){
                throw new NoDataFoundException();                
            }
            // The id is unboxed from a Long; a NULL value throws NullPointerException, which
            // surfaces as a RemoteException.
            return ((Long)result[0].value).longValue();
        }
        catch (InvalidStmntInfoException ex){
            throw ex;
        }        
        catch (NoDataFoundException ex){
            throw ex;
        }        
        catch (Exception ex){
            // Non-domain failures are reported as RemoteException text.
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                procMgr.close();
            }
        }
    }
    
    /**
     * Utility method to add statement queue item into RDB  
     * @param item StatementQueueItem 
     * @exception EJBException Wrap SQL Exception
     */
    public void addDocidQueue(StatementQueueItem item){
        // Resources start null so cleanUp closes only what was opened.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Inserts one row keyed by the item's queueId, copying dvn, docid, account and
            // attribute; status, failure count and failure date are not set here.
            pstmt = conn.prepareCall("INSERT INTO docid_queue (queue_id, ddn_vol_num, docid, account, account_attribute) VALUES (?,?,?,?,?)");
            pstmt.setLong(1, item.queueId);
            pstmt.setLong(2, item.dvn);
            pstmt.setString(3, item.docid);
            pstmt.setString(4, item.account);
            pstmt.setString(5, item.accountAttribute);
            // One row per call; loadQueueToDB performs the same insert for a whole list over a
            // single connection.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            // Both failure kinds become an unchecked EJBException with the cause kept.
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to add empty statement queue
     * @param queueId long Statement queue item ID 
     * @param dvn long DVN
     * @exception EJBException Wrap SQL Exception
     */
    public void addEmptyDocidQueue(long queueId, long dvn){
        // Resources start null so cleanUp can run after an early failure.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Only the queue id and volume number are written, so docid, account and attribute are
            // left unset. Because getDocidQueue joins on queue_id, such a queue reads back as one
            // item whose docid, account and attribute are null.
            pstmt = conn.prepareCall("INSERT INTO docid_queue (queue_id, ddn_vol_num) VALUES (?,?)");
            pstmt.setLong(1, queueId);
            pstmt.setLong(2, dvn);
            // Executed once; nothing checks for an existing row with the same queue id.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Statement and connection are closed even if the insert failed.
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to get statement queue item information  
     * @param queueId long Docid queue ID 
     * @return StatementQueueItem[] items
     * @exception NoDataFoundException No Docid's found for given queu ID 
     * @exception EJBException Wrap SQL Exception
     */
    public StatementQueueItem[] getDocidQueue(long queueId) throws NoDataFoundException {
        // A raw ArrayList collects items and becomes the typed array after the resources close.
        ArrayList docidList = new ArrayList();        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Joins the master row to its item rows on queue id, so each docid_queue row yields
            // one result row repeating the master's catalog id and is_last. With no ORDER BY, row
            // order is whatever the database returns.
            pstmt = conn.prepareCall("SELECT dqm.docid_catalog_id, " +
                                     "dqm.is_last, " +
                                     "dq.ddn_vol_num, " +
                                     "dq.docid, " +
                                     "dq.account, " +
                                     "dq.account_attribute, " +
                                     "dq.failure_count  " +
                                     "FROM docid_queue_master dqm, docid_queue dq " +
                                     "WHERE dqm.id = ? AND dqm.id=dq.queue_id");
            pstmt.setLong(1, queueId);
            rs = pstmt.executeQuery();
            
            // NoDataFoundException is thrown only for a null result set; a queue with no rows
            // returns an empty array instead.
            if( rs == null ){
                throw new NoDataFoundException();                
            }

            // Reads every row; zero rows leave the list empty.
            while( rs.next() == true ){
                // Columns are read by the select list's positions 1 to 7, and getLong and getInt
                // return 0 for SQL NULL. Example: a NULL failure_count becomes 0.
                long   docidCatalogId  = rs.getLong(1);
                int    isLast          = rs.getInt(2);
                long   dvn             = rs.getLong(3);
                String docid           = rs.getString(4);
                String account         = rs.getString(5);
                String accountAttribute= rs.getString(6);
                int    failureCount    = rs.getInt(7);
                                
                // The constructor takes queueId first, then catalog id, dvn, docid, account,
                // attribute, failure count and isLast last, which differs from the column order
                // above.
                docidList.add( new StatementQueueItem(queueId,
                                                      docidCatalogId,
                                                      dvn,
                                                      docid,
                                                      account,
                                                      accountAttribute,
                                                      failureCount,
                                                      isLast) );
            }
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, rs);            
        }
        // The return sits after finally, so the list is complete before conversion; the
        // zero-length array only fixes the element type.
        return (StatementQueueItem[])docidList.toArray(new StatementQueueItem[0]);
    }
    
    /**
     * Utility method to add array of statement queue items into RDB table.
     * @param queueList ArrayList List of statement queue items 
     * @exception EJBException Wrap SQL Exception
     */
    public void loadQueueToDB(long queueId, ArrayList queueList, long dvn){
        // An empty list writes one placeholder row through addEmptyDocidQueue. The queueId and dvn
        // arguments are used only in this branch, since listed items carry their own; a null list
        // throws NullPointerException here.
        if( queueList.size() == 0 ){
            addEmptyDocidQueue(queueId, dvn);
        }else{
            Connection conn = null;
            PreparedStatement pstmt = null;
            
            try {
                conn =  DataSourceFactory.newDataSource().getConnection();                
                // One prepared statement is reused for every item, with all five markers rebound
                // on each pass.
                pstmt = conn.prepareCall("INSERT INTO docid_queue (queue_id, ddn_vol_num, docid, account, account_attribute) VALUES (?,?,?,?,?)");                
                // Items are inserted in list order. Each element must be a StatementQueueItem; any
                // other type throws ClassCastException, which these catch clauses do not handle,
                // though finally still cleans up.
                for( ListIterator docidQueue = queueList.listIterator() ; docidQueue.hasNext() ; ){
                    StatementQueueItem docidItem = (StatementQueueItem)docidQueue.next();
                    pstmt.setLong(1, docidItem.queueId);
                    pstmt.setLong(2, docidItem.dvn);
                    pstmt.setString(3, docidItem.docid);
                    pstmt.setString(4, docidItem.account);
                    pstmt.setString(5, docidItem.accountAttribute);
                    // Each item is a separate executeUpdate. On an SQLException the loop stops
                    // with earlier rows already executed, and the error surfaces as EJBException.
                    pstmt.executeUpdate();                    
                }                            
            }
            catch (CreateException ex) {
                throw new javax.ejb.EJBException(ex);
            }
            catch (SQLException ex) {
                throw new javax.ejb.EJBException(ex);
            }
            finally {
                // The shared statement and connection close after the last item or the first
                // failure.
                cleanUp(conn, pstmt, null);            
            }
        }
    }
    
    /**
     * Utility method to set statement queue as last one to be processed
     * @param qId long Statement queue item ID  
     * @exception EJBException Wrap SQL Exception
     */
    public void setQueueAsLast( long qId ){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Sets the flag to 1; getDocidQueue and getFailedDocidsInQueue read it back into each
            // item's isLast.
            pstmt = conn.prepareCall("UPDATE docid_queue_master SET is_last=1 WHERE id = ?");
            pstmt.setLong(1, qId);
            // No row-count check: an unknown id changes nothing and raises no error.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            // Failures become an unchecked EJBException.
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to set statement queue item status to no operation state  
     * @param qId long Statement queue item ID  
     * @exception EJBException Wrap SQL Exception
     */
    public void setQueueAsNoop(long qId){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Writes the same status column as the status-setting updateDocidQueueMaster
            // overloads, so whichever call runs last decides the stored status.
            pstmt = conn.prepareCall("UPDATE docid_queue_master SET status = ? WHERE id = ?");
            // The status is the fixed text "No operation", bound as the first marker.
            pstmt.setString(1,"No operation");
            pstmt.setLong(2, qId);
            // An unknown id is a silent no-op.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to update docid queue master records
     * @param qId long Statement queue item ID
     * @param status String Queueu status 
     * @param numOfDocids int Total number of docids within queue 
     * @param numOfDoneDocids int   Docids set succesfully
     * @param numOfFailedDocids int Docids without statements
     * @param numOfCanceledDocids int Canceled docids
     * @exception EJBException Wrap SQL Exception
     */
    public void updateDocidQueueMaster(long qId,
                                       String status,
                                       int numOfDocids,
                                       int numOfDoneDocids,
                                       int numOfFailedDocids,
                                       int numOfCanceledDocids){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Writes the status and all four counters in one statement; markers 1 to 5 follow the
            // SET order and the id is marker 6.
            pstmt = conn.prepareCall("UPDATE docid_queue_master " + 
                                     "SET status = ?, " +
                                     "num_of_docids = ?, " + 
                                     "num_of_done_docids = ?, " +
                                     " num_of_failed_docids = ?, " +
                                     "num_of_canceled_docids = ? "  +
                                     "WHERE id = ?");
            pstmt.setString(1, status);
            // Counts are stored exactly as passed, with no check that done, failed and canceled
            // add up to the total.
            pstmt.setInt(2, numOfDocids);
            pstmt.setInt(3, numOfDoneDocids);
            pstmt.setInt(4, numOfFailedDocids);
            pstmt.setInt(5, numOfCanceledDocids);            
            pstmt.setLong(6, qId);
            // An unknown id updates nothing and returns normally.
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to update docid queue master records
     * NOTE: Does not set total number of docids
     * @param qId long Statement queue item ID
     * @param status String Queueu status 
     * @param numOfDoneDocids int   Docids set succesfully
     * @param numOfFailedDocids int Docids without statements
     * @exception EJBException Wrap SQL Exception
     */
    public void updateDocidQueueMaster(long qId,
                                       String status, 
                                       int numOfDoneDocids,
                                       int numOfFailedDocids,
                                       int numOfCanceledDocids){
        // Same pattern as the six-argument overload, without the total count.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Leaves num_of_docids as it was, so a total written earlier by the six-argument
            // overload is kept.
            pstmt = conn.prepareCall("UPDATE docid_queue_master " + 
                                     "SET status = ?, " +
                                     "num_of_done_docids = ?, "+
                                     " num_of_failed_docids = ?, " +
                                     "num_of_canceled_docids = ? " +
                                     "WHERE id = ?");
            pstmt.setString(1, status);
            pstmt.setInt(2, numOfDoneDocids);
            pstmt.setInt(3, numOfFailedDocids);
            pstmt.setInt(4, numOfCanceledDocids);            
            // Here the id is marker 5, one position earlier than in the six-argument overload.
            pstmt.setLong(5, qId);
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }
    
    /**
     * Utility method to update docid queue master records
     * NOTE: Does not set total number of docids
     * @param qId long Statement queue item ID
     * @param numOfDoneDocids int   Docids set succesfully
     * @param numOfFailedDocids int Docids without statements
     * @exception EJBException Wrap SQL Exception
     */
    public void updateDocidQueueMaster(long qId,
                                       int numOfDoneDocids,
                                       int numOfFailedDocids,
                                       int numOfCanceledDocids){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Updates only the three counters and leaves both status and num_of_docids unchanged.
            // Java picks this overload because its second argument is an int rather than a String.
            pstmt = conn.prepareCall("UPDATE docid_queue_master " + 
                                     "SET num_of_done_docids = ?, " +
                                     " num_of_failed_docids = ?, " +
                                     "num_of_canceled_docids = ? " +
                                     "WHERE id = ?");
            pstmt.setInt(1, numOfDoneDocids);
            pstmt.setInt(2, numOfFailedDocids);
            pstmt.setInt(3, numOfCanceledDocids);            
            // The id is marker 4 in this variant.
            pstmt.setLong(4, qId);
            pstmt.executeUpdate();            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }
    
    /**
     * Utility method to get docid statement queue items information for given 
     * failed queue. Only failed items are returned.  
     * @param queueId long Docid queue ID 
     * @return StatementQueueItem[] items
     * @exception NoDataFoundException No Docid's found for given queu ID 
     * @exception EJBException Wrap SQL Exception
     */
    public StatementQueueItem[] getFailedDocidsInQueue(long queueId) throws NoDataFoundException {
        // Collects items as in getDocidQueue.
        ArrayList docidList = new ArrayList();        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Same join and columns as getDocidQueue, plus a filter on the row status 'failed',
            // the value updateFailedDocidQueue writes. Rows marked 'skipped' by skipDocid are left
            // out.
            pstmt = conn.prepareCall("SELECT dqm.docid_catalog_id, " +
                                     "dqm.is_last, " +
                                     "dq.ddn_vol_num, " +
                                     "dq.docid, " +
                                     "dq.account, " +
                                     "dq.account_attribute, " +
                                     "dq.failure_count " +
                                     "FROM docid_queue_master dqm, docid_queue dq " +
                                     "WHERE dqm.id = ? AND dqm.id=dq.queue_id AND dq.status='failed'");
            pstmt.setLong(1, queueId);
            rs = pstmt.executeQuery();
            
            // NoDataFoundException only for a null result set; no failed rows give an empty array.
            if( rs == null ){
                throw new NoDataFoundException();                
            }

            // Columns are read by position 1 to 7, and NULL numbers come back as 0.
            while( rs.next() == true ){
                long   docidCatalogId  = rs.getLong(1);
                int    isLast          = rs.getInt(2);
                long   dvn             = rs.getLong(3);
                String docid           = rs.getString(4);
                String account         = rs.getString(5);
                String accountAttribute= rs.getString(6);
                int    failureCount    = rs.getInt(7);
                                
                // Built with the same argument order as in getDocidQueue, so both methods return
                // the same item shape.
                docidList.add( new StatementQueueItem(queueId,
                                                      docidCatalogId,
                                                      dvn,
                                                      docid,
                                                      account,
                                                      accountAttribute,
                                                      failureCount,
                                                      isLast) );
            }
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, rs);            
        }
        // Converted after cleanup, as in getDocidQueue.
        return (StatementQueueItem[])docidList.toArray(new StatementQueueItem[0]);
    }
    
    /**
     * Utility method to update docid queue records
     * @param failedList ArrayList 
     * @exception EJBException Wrap SQL Exception
     */
    public void updateFailedDocidQueue(ArrayList failedList){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // Each item marks every row matching both its queue id and docid: status becomes
            // 'failed', failure_count rises by one (2 becomes 3), and failure_date is set.
            pstmt = conn.prepareCall("UPDATE docid_queue " + 
                                     "SET status = ?, " +
                                     "failure_count = failure_count + 1, " +
                                     "failure_date = ? where queue_id = ? AND docid = ?");
            
            // An empty list prepares the statement but executes nothing; items are processed in
            // list order.
            for( ListIterator docidQueue = failedList.listIterator() ; docidQueue.hasNext() ; ){
                StatementQueueItem docidItem = (StatementQueueItem)docidQueue.next();
                // The status is rebound on each pass along with the other markers.
                pstmt.setString(1, "failed");
                // The date is built from the current time separately for each item, as a
                // java.sql.Date.
                pstmt.setDate(2, new java.sql.Date(System.currentTimeMillis()));
                pstmt.setLong(3, docidItem.queueId);
                pstmt.setString(4, docidItem.docid);
                // Rows are updated one at a time; an SQLException stops the loop with earlier
                // items already executed.
                pstmt.executeUpdate();                    
            }                            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            // Releases the shared statement and connection after the loop ends or fails.
            cleanUp(conn, pstmt, null);            
        }        
    }

    /**
     * Utility method to skip docid. Failure count not incremented  
     * @param docidList ArrayList Statement queue items to skip 
     * @exception EJBException Wrap SQL Exception
     */
    public void skipDocid(ArrayList docidList){
        // Resources start null for cleanUp.
        Connection conn = null;
        PreparedStatement pstmt = null;
        
        try {
            
            conn =  DataSourceFactory.newDataSource().getConnection();                
            // The 'skipped' status is part of the SQL text, and failure_count is not touched, so
            // skipping does not raise the count that updateFailedDocidQueue raises.
            pstmt = conn.prepareCall("UPDATE docid_queue SET status = 'skipped', failure_date = ? where queue_id = ? AND docid = ?");

            // Items are handled in list order, and an empty list executes nothing.
            for( ListIterator docidQueue = docidList.listIterator() ; docidQueue.hasNext() ; ){
                StatementQueueItem docidItem = (StatementQueueItem)docidQueue.next();
                // The failure date is taken from the current time for each item.
                pstmt.setDate(1, new java.sql.Date(System.currentTimeMillis()));
                pstmt.setLong(2, docidItem.queueId);
                pstmt.setString(3, docidItem.docid);
                // A failure part way through leaves earlier items already updated and surfaces as
                // EJBException.
                pstmt.executeUpdate();                    
            }                            
        }
        catch (CreateException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        catch (SQLException ex) {
            throw new javax.ejb.EJBException(ex);
        }
        finally {
            cleanUp(conn, pstmt, null);            
        }
    }

    /**
     * Utility method to get docid statement queue summary information for given 
     * queu ID  
     * @param queueId long Docid queue ID 
     * @return StatementQueueSummary summary
     * @exception NoDataFoundException No Docid Queue Summary found for given 
     *     queue ID 
     */
    public StatementQueueSummary getQueueSummary(long queueId) throws InvalidStmntInfoException,
                                                                      NoDataFoundException,
                                                                      RemoteException{
        // Starts null so finally closes only a manager that was built.
        StoredProcManager procMgr = null;
        
        try{
            // Queue ids below 1 are rejected before any database work.
            if( queueId < 1 ){
                throw new InvalidStmntInfoException("Invalid queue ID");
            }
            
            procMgr = new StoredProcManager(DEBUG);
            SqlParamObject[] inputParams = new SqlParamObject[1];
            // The queue id is the single BIGINT input.
            inputParams[0] = new SqlParamObject("Queue ID", Types.BIGINT, new Long(queueId));
            
            // Five slots: catalog id and DVN as BIGINT, then total, failed and skipped counts as
            // INTEGER, which are cast to Integer below.
            SqlParamObject[] outParams = new SqlParamObject[5];
            outParams[0] = new SqlParamObject("docid catalog id", Types.BIGINT, null);
            outParams[1] = new SqlParamObject("DVN", Types.BIGINT, null);
            outParams[2] = new SqlParamObject("total count", Types.INTEGER, null);
            outParams[3] = new SqlParamObject("failed count", Types.INTEGER, null);
            outParams[4] = new SqlParamObject("skipped count", Types.INTEGER, null);
            
            // The call names GETDOCIDQUEUESUMMARY; the results are read by the positions above.
            SqlParamObject[] result = procMgr.executeProc(stmntCallStringMgr,
                                                          "GETDOCIDQUEUESUMMARY",
                                                          inputParams,
                                                          outParams);
            
            // A null or empty result becomes NoDataFoundException.
            if( result == null || 
                result.length == 0 ){
                throw new NoDataFoundException();                
            }

            // queueId is copied from the argument; every other field is unboxed from its slot, so
            // a NULL in any of them ends as a RemoteException.
            StatementQueueSummary summary = new StatementQueueSummary();
            summary.queueId      = queueId;
            summary.docidCatalogId = ((Long)result[0].value).longValue();
            summary.dvn            = ((Long)result[1].value).longValue();
            summary.totalCount   = ((Integer)result[2].value).intValue();
            summary.failedCount  = ((Integer)result[3].value).intValue();
            summary.skippedCount = ((Integer)result[4].value).intValue();
            
            // The done count is derived rather than read. Normal case: total 10, failed 2, skipped
            // 3 gives done 10 - 2 - 3 = 5.
            if( (summary.failedCount == 0) &&
                (summary.skippedCount == 0) ){
                // 'total noop' - Zero document statements
                summary.doneCount = 0;
                // When neither failed nor skipped items exist, every item is counted as failed.
                // Example: total 5, failed 0, skipped 0 ends as done 0, failed 5; total 0 leaves
                // all counts 0.
                summary.failedCount = summary.totalCount;
            }else{ 
                // 'normal' condition - set done count
                summary.doneCount = summary.totalCount - summary.failedCount - summary.skippedCount;
            }
            
            // The summary goes back with the derived done count and the possibly overwritten
            // failed count.
            return summary;
        }
        catch (InvalidStmntInfoException ex){
            // Argument errors pass through unwrapped.
            throw ex;
        }        
        catch (NoDataFoundException ex){
            throw ex;
        }        
        catch (Exception ex){
            // Other failures, including a slot of the wrong type, become a RemoteException.
            throw new RemoteException(ex.toString());
        }finally{
            if(procMgr != null){
                procMgr.close();
            }
        }
    }

    // the time of a date slot, 0 if it is unset
    private static long time(SqlParamObject param){
        // A null value maps to 0; otherwise the slot must hold a Timestamp, whose getTime gives
        // epoch milliseconds. Example: one second after the epoch gives 1000, and any other type
        // throws ClassCastException.
        return param.value == null ? 0 : ((Timestamp)param.value).getTime();
    }

    // debug output
    private static void print(String msg){
        // Writes the message to standard output behind the MSG_HEAD prefix.
        System.out.println(MSG_HEAD + msg);
    }
    
    
    /**
     * Closes the result set, then the statement, then the connection; each argument may be null
     * and is then skipped.
     */
    public static void cleanUp(Connection conn, Statement stmt, ResultSet rset) {
        
        // Each close has its own try, so a failure closing the result set still lets the statement
        // and connection close. Close errors are dropped silently.
        try{
            if(rset != null){
                rset.close();
                rset = null;
            }
        }
        catch(SQLException ex){
        }
        // The statement is closed before its connection.
        try{
            if(stmt != null){
                stmt.close();
                stmt = null;
            }
        }catch(SQLException ex){
        }
        // The connection closes last, after everything opened on it.
        try{
            if(conn != null){
                conn.close();
                conn = null;
            }
        }catch(SQLException ex){
        }
    }
}

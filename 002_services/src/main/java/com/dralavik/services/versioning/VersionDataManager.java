/*
 * Reads and writes version sets and the objects stored in them, opening a new database manager for
 * each call and closing it in a finally block. Single-value operations call named stored functions
 * or procedures through the shared versionCallStringMgr, passing typed input parameters by
 * position and, for functions, an output template whose filled value is cast back to a Java type.
 * Multi-row reads and the cascading delete run named prepared statements through PrepStmtMgr and
 * map each row by column position. The three version-set queries choose their parameter layout
 * from the statement key; only the DDN-only form adds a where-clause id and a start index for the
 * view-type list. Failures raised inside each database step reach the caller as RemoteException.
 */
package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;
import com.dralavik.sql.prepstmt.PrepStmtMgr;
import com.dralavik.sql.sproc.CallStringMgr;
import com.dralavik.sql.sproc.NoDataFoundException;
import com.dralavik.sql.sproc.SqlParamObject;
import com.dralavik.sql.sproc.StoredProcManager;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

/**
 * This is a data access class that does all database interaction to manage
 * version set data.
 *
 * @y.exclude
 */
public class VersionDataManager {
    /**
     * Read once when the class loads. Boolean.getBoolean is true only when the system property of
     * this name equals "true", ignoring case, so setting the property later has no effect. Every
     * StoredProcManager and PrepStmtMgr built below receives this flag.
     */
    private static boolean DEBUG =
            Boolean.getBoolean("com.dralavik.services.versioning.debug");

    /**
     * One instance per data manager, shared by every stored-function and stored-procedure call
     * below. Each call passes it together with a key such as "CREATESET".
     */
    CallStringMgr versionCallStringMgr = new VersionCallStringMgr();


    /**
     * creates a version name
     */
    public long createSet(Timestamp timestamp, String ddn, String app,
                          String pageName, int status) throws RemoteException, DataAccessException {
        // Declared outside the try so the finally block can close it. It stays null if the
        // constructor throws, which is why the close is guarded.
        StoredProcManager spm = null;
        long val = 0;
        try {
            spm = new StoredProcManager(DEBUG);

            // Inputs are positional: timestamp, ddn, app, page name, status. The int status is
            // boxed because SqlParamObject holds an object value.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("time stamp", Types.TIMESTAMP, timestamp),
                    new SqlParamObject("ddn", Types.VARCHAR, ddn),
                    new SqlParamObject("app name", Types.VARCHAR, app),
                    new SqlParamObject("page name", Types.VARCHAR, pageName),
                    new SqlParamObject("status", Types.INTEGER, new Integer(status))
            };

            // Template for the single BIGINT result. Its value starts null and is read back as a
            // Long.
            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("ddn_name", Types.BIGINT, null)
            };

            // The array returned by executeFunc, not the template passed in, is what gets read
            // below.
            outputParamObjs = spm.executeFunc(versionCallStringMgr, "CREATESET",
                    inputParamObjs, outputParamObjs);
            // A null result makes the cast and unboxing throw NullPointerException, which the
            // generic catch turns into a RemoteException. No zero is returned in that case.
            val = ((Long) outputParamObjs[0].value).longValue();
        } catch (RemoteException re) {
            // A RemoteException passes through unchanged so it is not wrapped a second time.
            throw re;
        } catch (Exception e) {
            // Any other exception, including runtime ones such as a failed cast, becomes a
            // RemoteException carrying only the original's toString text. The cause object is not
            // attached.
            throw new RemoteException(e.toString());
        } finally {
            // Runs on success and on failure alike, so the manager is released before the method
            // returns or throws.
            if (spm != null) spm.close();
        }

        // Only reached when the function call succeeded, so the 0 set at the start is never
        // returned as a failure marker.
        return val;
    }



    /**
     * opens a version set for the specified ddn
     */
    public long openSet(Timestamp timestamp, String ddn, String app,
                        String pageName, int status) throws RemoteException, DataAccessException {
        // Same structure as createSet: the manager is local to the call and closed in finally.
        StoredProcManager spm = null;
        long val = 0;
        try {
            spm = new StoredProcManager(DEBUG);

            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("time stamp", Types.TIMESTAMP, timestamp),
                    new SqlParamObject("ddn", Types.VARCHAR, ddn),
                    new SqlParamObject("app name", Types.VARCHAR, app),
                    new SqlParamObject("page name", Types.VARCHAR, pageName),
                    new SqlParamObject("status", Types.INTEGER, new Integer(status))
            };

            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("ddn_name", Types.BIGINT, null)
            };

            // The input list and BIGINT output are the same as in createSet. Only the function key
            // "OPENSET" differs.
            outputParamObjs = spm.executeFunc(versionCallStringMgr, "OPENSET",
                    inputParamObjs, outputParamObjs);
            // A null result fails the same way as in createSet and surfaces as RemoteException.
            val = ((Long) outputParamObjs[0].value).longValue();
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return val;
    }


    /**
     * Same shape as createSet and openSet, but it calls the "GETSET" function. It takes the same
     * five set attributes and returns the BIGINT value the function yields.
     */
    public long getSet(Timestamp timestamp, String ddn, String app,
                       String pageName, int status) throws RemoteException, DataAccessException {
        StoredProcManager spm = null;
        long val = 0;
        try {
            spm = new StoredProcManager(DEBUG);

            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("time stamp", Types.TIMESTAMP, timestamp),
                    new SqlParamObject("ddn", Types.VARCHAR, ddn),
                    new SqlParamObject("app name", Types.VARCHAR, app),
                    new SqlParamObject("page name", Types.VARCHAR, pageName),
                    new SqlParamObject("status", Types.INTEGER, new Integer(status))
            };

            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("ddn_name", Types.BIGINT, null)
            };

            // The key selects the function. The parameter arrays are built exactly as in the two
            // methods above.
            outputParamObjs = spm.executeFunc(versionCallStringMgr, "GETSET",
                    inputParamObjs, outputParamObjs);
            val = ((Long) outputParamObjs[0].value).longValue();
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return val;
    }


    /**
     * does a fetch of a version set
     */

    public long fetchVersionSet(long versionId, String ddn, String app,
                                String pageName, int status) throws RemoteException, DataAccessException {
        StoredProcManager spm = null;
        long val = 0;
        try {
            spm = new StoredProcManager(DEBUG);

            // Unlike the three calls above, the first input is a numeric version set id, boxed as
            // Long and sent as BIGINT, instead of a timestamp. The other four inputs and the
            // single BIGINT output are unchanged.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("ddn", Types.VARCHAR, ddn),
                    new SqlParamObject("app name", Types.VARCHAR, app),
                    new SqlParamObject("page name", Types.VARCHAR, pageName),
                    new SqlParamObject("status", Types.INTEGER, new Integer(status))
            };

            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("ddn_name", Types.BIGINT, null)
            };

            // Sent under the "FETCHVERSIONSET" key. The result is unpacked as a Long just as in
            // createSet.
            outputParamObjs = spm.executeFunc(versionCallStringMgr, "FETCHVERSIONSET",
                    inputParamObjs, outputParamObjs);
            val = ((Long) outputParamObjs[0].value).longValue();
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return val;
    }



    /* gets the object action given the version set id and type name
     */
    public int getObjectAction(long versionId, String typeName)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;
        int val = 0;
        try {
            spm = new StoredProcManager(DEBUG);

            // Two inputs only: the version set id and the type name, which together pick the
            // object.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("type name", Types.VARCHAR, typeName)
            };
            
            // The output is declared INTEGER, so it is read back as Integer rather than Long.
            SqlParamObject[] outputParamObjs = {
            		new SqlParamObject("action", Types.INTEGER, null)
            };

            outputParamObjs = spm.executeFunc(versionCallStringMgr, "GETOBJECTACTION",
                    inputParamObjs, outputParamObjs);
            // A null action throws on unboxing and reaches the caller as RemoteException, not as
            // 0.
            val = ((Integer) outputParamObjs[0].value).intValue();
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return val;
    }

    /* gets the object data given the version set id and type name
     */
    public String getObjectData(long versionId, String typeName)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;
        String data = null;
        try {
            spm = new StoredProcManager(DEBUG);

            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("type name", Types.VARCHAR, typeName)
            };
            
            // A VARCHAR output under the "GETOBJECTDATA" key.
            SqlParamObject[] outputParamObjs = {
            		new SqlParamObject("data", Types.VARCHAR, null)
            };

            outputParamObjs = spm.executeFunc(versionCallStringMgr, "GETOBJECTDATA",
                    inputParamObjs, outputParamObjs);
            // Cast without unboxing, so a null from the database is returned as null instead of
            // raising an exception.
            data = (String) outputParamObjs[0].value;
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return data;
    }

    /**
     * does a fetch of the latest typename
     */
    public String fetchObject(long versionId, String typeName)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;
        String val = null;
        try {
            spm = new StoredProcManager(DEBUG);

            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("type name", Types.VARCHAR, typeName)
            };

            // Same inputs as getObjectData but with a differently named VARCHAR output, requested
            // under the "FETCHOBJECT" key.
            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("returnTypename", Types.VARCHAR, null)
            };
            outputParamObjs = spm.executeFunc(versionCallStringMgr, "FETCHOBJECT",
                    inputParamObjs, outputParamObjs);
            // A null value passes straight through to the caller.
            val = ((String) outputParamObjs[0].value);
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

        return val;
    }


    /**
     * read a version set
     */

    public VersionSet readSet(long versionId)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;

        try {
            spm = new StoredProcManager(DEBUG);

            // The version set id is the only input.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId))
            };

            // Six output slots are read back by position: slot 0 is an INTEGER return value, then
            // timestamp, ddn, app name, page name and status. This order must match the index
            // assignments below.
            SqlParamObject[] outputParamObjs = {
                    new SqlParamObject("returnValue", Types.INTEGER, null),
                    new SqlParamObject("timeStamp", Types.TIMESTAMP, null),
                    new SqlParamObject("ddn", Types.VARCHAR, null),
                    new SqlParamObject("appName", Types.VARCHAR, null),
                    new SqlParamObject("pageName", Types.VARCHAR, null),
                    new SqlParamObject("status", Types.INTEGER, null)
            };

            outputParamObjs = spm.executeFunc(versionCallStringMgr, "READSET",
                    inputParamObjs, outputParamObjs);

            // Guards against executeFunc returning no array. The exception is thrown inside the
            // try, so it goes through the same catch clauses as any other failure.
            if (outputParamObjs == null ||
                    outputParamObjs.length == 0)
                throw new NoDataFoundException();
            // Fields are filled by index with casts only. An array shorter than six would throw
            // ArrayIndexOutOfBoundsException, which is wrapped as RemoteException.
            VersionSet versionSet = new VersionSet();
            versionSet.returnValue = ((Integer) outputParamObjs[0].value);
            versionSet.timeStamp = ((Timestamp) outputParamObjs[1].value);
            versionSet.ddn = ((String) outputParamObjs[2].value);
            versionSet.appName = ((String) outputParamObjs[3].value);
            versionSet.pageName = ((String) outputParamObjs[4].value);
            versionSet.status = ((Integer) outputParamObjs[5].value);
            // Returned from inside the try. The finally block still closes the manager before
            // control leaves the method.
            return versionSet;
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }

    }



    /**
     * add a new object
     */
    public void addObject(long versionId, String typeName,
                          int action, String data)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;

        try {
            spm = new StoredProcManager(DEBUG);

            // Four inputs: set id, type name, the boxed action code and the data string sent as
            // VARCHAR.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("type name", Types.VARCHAR, typeName),
                    new SqlParamObject("action", Types.INTEGER, new Integer(action)),
                    new SqlParamObject("data", Types.VARCHAR, data)
            };

            // A procedure rather than a function: executeProc gets null for outputs and nothing is
            // read back, so success only means that no exception was thrown.
            spm.executeProc(versionCallStringMgr, "ADDOBJECT",
                    inputParamObjs, null);
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }
    }


    /**
     * delete an object
     */
    public void deleteObject(long versionId, String typeName)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;

        try {
            spm = new StoredProcManager(DEBUG);

            // Removal is keyed by set id and type name.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId)),
                    new SqlParamObject("type name", Types.VARCHAR, typeName)
            };

            // Like addObject, this call has no outputs.
            spm.executeProc(versionCallStringMgr, "DELETEOBJECT",
                    inputParamObjs, null);
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }
    }


    /**
     * delete's a set
     */
    public void deleteSet(long versionId)
            throws RemoteException, DataAccessException {
        StoredProcManager spm = null;

        try {
            spm = new StoredProcManager(DEBUG);

            // Only the set id is passed. What DELETESET removes is decided by the procedure,
            // unlike deleteVersionSet, which issues its deletes directly.
            SqlParamObject[] inputParamObjs = {
                    new SqlParamObject("versionset id", Types.BIGINT, new Long(versionId))
            };

            spm.executeProc(versionCallStringMgr, "DELETESET",
                    inputParamObjs, null);
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            throw new RemoteException(e.toString());
        } finally {
            if (spm != null) spm.close();
        }
    }

    /**
     * gets latest set
     */
    public ArrayList getLatestSet(String ddnName) throws RemoteException,
            DataAccessException {
        // Uses PrepStmtMgr rather than StoredProcManager. The named statement
        // "downloadversionset_ddn" runs with the DDN name, and each returned row is mapped by
        // column position.
        PrepStmtMgr psm = null;
        SqlParamObject[] outputParamObjs = null;
        SqlParamObject[][] rsObjs = null;
        ArrayList set = new ArrayList();
        VersionSet versionSet = null;
        try {
            psm = new PrepStmtMgr(DEBUG);

            SqlParamObject[] iParamObjs = {
                    new SqlParamObject("ddnName", Types.VARCHAR, ddnName)
            };

            // Three VARCHAR columns per row, in this order: view type, view name, version set.
            outputParamObjs = new SqlParamObject[]{
                    new SqlParamObject("viewtype", Types.VARCHAR, null),
                    new SqlParamObject("viewname", Types.VARCHAR, null),
                    new SqlParamObject("versionset", Types.VARCHAR, null)
            };
            // rsObjs is indexed [row][column], with columns in the same order as the output
            // template.
            rsObjs = psm.executeBlockFetch("downloadversionset_ddn", iParamObjs, outputParamObjs);
            // No rows still yields a list holding one VersionSet from the no-argument constructor,
            // so callers receive a one-element list rather than an empty one.
            if (rsObjs == null || rsObjs.length == 0) {
                versionSet = new VersionSet();
                set.add(versionSet);
            } else {
                // One VersionSet per row, added in the order the statement returns the rows.
                for (int i = 0; i < rsObjs.length; i++) {
                    versionSet = new VersionSet();
                    // The null checks copy nulls through unchanged. A non-null value is cast to
                    // String.
                    if (rsObjs[i][0].value != null)
                        versionSet.viewtype = ((String) rsObjs[i][0].value);
                    else
                        versionSet.viewtype = null;

                    if (rsObjs[i][1].value != null)
                        versionSet.viewname = ((String) rsObjs[i][1].value);
                    else
                        versionSet.viewname = null;

                    if (rsObjs[i][2].value != null)
                        versionSet.versionset = ((String) rsObjs[i][2].value);
                    else
                        versionSet.versionset = null;

                    set.add(versionSet);
                }
            }            
            
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            // Printed before wrapping. The RemoteException below keeps only the toString text, so
            // this is the only place the original trace appears.
            e.printStackTrace();
            throw new RemoteException(e.toString());
        } finally {
            if (psm != null) psm.close();
        }
        return set;
    }

    /**
     * this method will actually delete the version set objects and their
     * mappings from the database
     */
    public void deleteVersionSet(String ddnName, String appName, String pageName, Timestamp timestamp)
            throws RemoteException, DataAccessException {
        PrepStmtMgr psm = null;
        SqlParamObject[] inputParamObjs = null;
        SqlParamObject[] iParamObjs = null;
        SqlParamObject[] oParamObjs = null;
        SqlParamObject[][] rsObjs = null;
        long prepVersionSetId = 0;
        // Runs before the try, so a null timestamp throws NullPointerException directly instead of
        // a RemoteException. Timestamp.toString always ends in a dot and at least one fractional
        // digit, so the search below finds a position and the cut leaves text ending at whole
        // seconds, e.g. "...:ss.0" becomes "...:ss".
        String timestampStr = timestamp.toString();
        // strip the fractional seconds
        timestampStr = timestampStr.substring(0, timestampStr.lastIndexOf("."));
        try {
            psm = new PrepStmtMgr(DEBUG);
            // The timestamp is bound as VARCHAR text, so the statement is given the
            // second-precision string rather than a TIMESTAMP value.
            iParamObjs = new SqlParamObject[]{
                    new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                    new SqlParamObject("appName", Types.VARCHAR, appName),
                    new SqlParamObject("pageName", Types.VARCHAR, pageName),
                    new SqlParamObject("timestamp", Types.VARCHAR, timestampStr)
            };
            oParamObjs = new SqlParamObject[]{
                    new SqlParamObject("versionsetid", Types.BIGINT, null)
            };

            // Fetches every version set id that matches all four values. Several rows may match,
            // and each is deleted in turn.
            rsObjs = psm.executeBlockFetch("get_version_setid", iParamObjs, oParamObjs);

            // An empty result deletes nothing. A null rsObjs would throw here, and the exception
            // is wrapped as RemoteException.
            for (int i = 0; i < rsObjs.length; i++) {
                // A null id column throws on unboxing and stops the loop, but ids already
                // processed stay deleted.
                prepVersionSetId = ((Long) rsObjs[i][0].value).longValue();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("versionsetid", Types.BIGINT, new Long(prepVersionSetId))
                };
                // For each id the objects are deleted before their mappings. Both deletes share
                // the same one-parameter array and the same manager.
                psm.executeDelete("delete_version_object", inputParamObjs);
                psm.executeDelete("delete_version_object_map", inputParamObjs);
            }
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.toString());
        } finally {
            if (psm != null) psm.close();
        }
    }


    /* The methods which do direct database access from inside
     * the manager java code 
     */
    /* The Implementation of the fetch using PrepStmtMgr class starts here*/
    public ArrayList getAllVersionSets(String prepStmtId, String ddnName, String[] viewTypes,
                                       String viewName, boolean isBatch) throws RemoteException,
            DataAccessException {

        PrepStmtMgr psm = null;
        SqlParamObject[] inputParamObjs = null;
        SqlParamObject[] outputParamObjs = null;
        ArrayList set = new ArrayList();
        SqlParamObject[][] rsObjs = null;
        String whereClauseId = null;
        long versionSetId = 0;
        // Sized to one so the empty-result placeholder below can read viewType[0], which is still
        // null, before any rows exist.
        String viewType[] = new String[1];
        String viewName1 = null;
        long date = 0;
        String latestDate = null;
        String filePath = null;
        // Number of fixed parameters ahead of the view-type list. Only ddnName comes first here,
        // so view types fill positions 1 onward, and the same count is passed to executeBlockFetch
        // with the where clause.
        int startIndex = 1;
        try {
            psm = new PrepStmtMgr(DEBUG);

            // At most one branch can match: each branch lowercases prepStmtId after matching, and
            // the later checks compare against upper-case keys. An id that matches none is passed
            // on as given, with inputParamObjs still null.
            if (prepStmtId.equals("ALLVERSIONSETS_DDN_VT")) {
                prepStmtId = prepStmtId.toLowerCase();
                // Only the first view type is used in this form. An empty viewTypes array would
                // throw ArrayIndexOutOfBoundsException.
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0])
                };
            }

            if (prepStmtId.equals("ALLVERSIONSETS_DDN_VT_VN")) {
                prepStmtId = prepStmtId.toLowerCase();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0]),
                        new SqlParamObject("viewName", Types.VARCHAR, viewName)
                };
            }

            // Only the DDN-only form sets whereClauseId, and that is what routes the fetch to the
            // five-argument executeBlockFetch below. The batch flag picks between the two
            // where-clause ids.
            if (prepStmtId.equals("ALLVERSIONSETS_DDN")) {
                prepStmtId = prepStmtId.toLowerCase();
                if (!isBatch) {
                    // not batch
                    whereClauseId = "dyn_where_avs";
                } else {
                    // batch is true
                    whereClauseId = "bat_where_avs";
                }

                // Worked example: viewTypes {"A", "B"} gives length 3, filled as [ddnName, A, B].
                // The loop runs for i = 1 and 2 and reads viewTypes[i - 1].
                inputParamObjs = new SqlParamObject[viewTypes.length + startIndex];
                inputParamObjs[0] = new SqlParamObject("ddnName", Types.VARCHAR, ddnName);
                for (int i = startIndex; i <= viewTypes.length; i++)
                    inputParamObjs[i] =
                            new SqlParamObject("viewType", Types.VARCHAR, viewTypes[i - startIndex]);
            }

            // Five columns per row, by position: id, view type, view name, timestamp, file path.
            outputParamObjs = new SqlParamObject[]{
                    new SqlParamObject("versionsetid", Types.BIGINT, null),
                    new SqlParamObject("viewType", Types.VARCHAR, null),
                    new SqlParamObject("viewName", Types.VARCHAR, null),
                    new SqlParamObject("timestamp", Types.TIMESTAMP, null),
                    new SqlParamObject("filepath", Types.VARCHAR, null)
            };

            if (whereClauseId != null) {
                rsObjs = psm.executeBlockFetch(prepStmtId, whereClauseId, inputParamObjs,
                        outputParamObjs, startIndex);
            } else {
                rsObjs = psm.executeBlockFetch(prepStmtId, inputParamObjs, outputParamObjs);
            }

            // No rows yields one placeholder VersionSet with id 0 and a null view type, name, date
            // and path. When rsObjs is an empty array the loop below adds nothing, so the list has
            // exactly one element.
            if (rsObjs == null || rsObjs.length == 0) {
                VersionSet versionSet1 = new VersionSet(versionSetId, viewType[0],
                        viewName1, latestDate, filePath);
                set.add(versionSet1);
            }

            if (rsObjs != null) {
                // Replaced with one slot per row, so viewType[i] starts null for each row.
                viewType = new String[rsObjs.length];
                for (int i = 0; i < rsObjs.length; i++) {

                    // The scalar locals are not reset between rows. A null column keeps the
                    // previous row's value, while a null view type stays null because each row has
                    // its own slot.
                    if (rsObjs[i][0].value != null)
                        versionSetId = ((Long) rsObjs[i][0].value).longValue();

                    if (rsObjs[i][1].value != null)
                        viewType[i] = ((String) rsObjs[i][1].value);

                    if (rsObjs[i][2].value != null)
                        viewName1 = ((String) rsObjs[i][2].value);

                    // Converted to epoch milliseconds. A null timestamp keeps the previous row's
                    // value, or 0 if no earlier row had one.
                    if (rsObjs[i][3].value != null)
                        date = ((Timestamp) rsObjs[i][3].value).getTime();

                    if (rsObjs[i][4].value != null)
                        filePath = ((String) rsObjs[i][4].value);

                    // The date is handed on as a decimal string of milliseconds. A first row with
                    // no timestamp therefore gets "0".
                    latestDate = date + "";
                    VersionSet versionSet = new VersionSet(versionSetId, viewType[i],
                            viewName1, latestDate, filePath);
                    set.add(versionSet);
                }
            }
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            // As in getLatestSet, the trace is printed because the wrapper keeps only the message
            // text.
            e.printStackTrace();
            throw new RemoteException(e.toString());
        } finally {
            if (psm != null) psm.close();
        }
        return set;
    }


    public ArrayList getLatestVersionSet(String prepStmtId, String ddnName, String[] viewTypes,
                                         String viewName, boolean isBatch) throws RemoteException,
            DataAccessException {
        // The row mapping, placeholder and carry-over rules are the same as in getAllVersionSets.
        // Only the statement keys and where-clause ids differ.
        PrepStmtMgr psm = null;
        SqlParamObject[] inputParamObjs = null;
        SqlParamObject[] outputParamObjs = null;
        ArrayList set = new ArrayList();
        SqlParamObject[][] rsObjs = null;
        long versionSetId = 0;
        String viewType[] = new String[1];
        String viewName1 = null;
        long date = 0;
        String latestDate = null;
        String filePath = null;
        String whereClauseId = null;
        int startIndex = 1;
        try {
            psm = new PrepStmtMgr(DEBUG);

            // Checked first here. With startIndex 1 the inputs are ddnName followed by one entry
            // per view type, e.g. {"A"} gives [ddnName, A].
            if (prepStmtId.equals("LATESTVERSIONSET_DDN")) {
                prepStmtId = prepStmtId.toLowerCase();
                // The batch flag picks between the two lvs where-clause ids.
                if (!isBatch) {
                    // not batch
                    whereClauseId = "dyn_where_lvs";
                } else {
                    // batch is true
                    whereClauseId = "bat_where_lvs";
                }

                inputParamObjs = new SqlParamObject[viewTypes.length + startIndex];
                inputParamObjs[0] = new SqlParamObject("ddnName", Types.VARCHAR, ddnName);
                for (int i = startIndex; i <= viewTypes.length; i++)
                    inputParamObjs[i] =
                            new SqlParamObject("viewType", Types.VARCHAR, viewTypes[i - startIndex]);
            }

            // Once the branch above has lowercased prepStmtId, this upper-case comparison can no
            // longer match.
            if (prepStmtId.equals("LATESTVERSIONSET_DDN_VT")) {
                prepStmtId = prepStmtId.toLowerCase();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0])
                };
            }

            if (prepStmtId.equals("LATESTVERSIONSET_DDN_VT_VN")) {
                prepStmtId = prepStmtId.toLowerCase();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0]),
                        new SqlParamObject("viewName", Types.VARCHAR, viewName)
                };
            }

            outputParamObjs = new SqlParamObject[]{
                    new SqlParamObject("versionsetid", Types.BIGINT, null),
                    new SqlParamObject("viewType", Types.VARCHAR, null),
                    new SqlParamObject("viewName", Types.VARCHAR, null),
                    new SqlParamObject("timestamp", Types.TIMESTAMP, null),
                    new SqlParamObject("filepath", Types.VARCHAR, null)
            };

            // The where-clause form also receives startIndex, matching the single fixed entry at
            // the front of inputParamObjs.
            if (whereClauseId != null) {
                rsObjs = psm.executeBlockFetch(prepStmtId, whereClauseId, inputParamObjs,
                        outputParamObjs, startIndex);
            } else {
                rsObjs = psm.executeBlockFetch(prepStmtId, inputParamObjs, outputParamObjs);
            }

            // No rows gives a one-element list containing a placeholder with id 0 and null text
            // fields.
            if (rsObjs == null || rsObjs.length == 0) {
                VersionSet versionSet1 = new VersionSet(versionSetId, viewType[0],
                        viewName1, latestDate, filePath);
                set.add(versionSet1);
            }

            if (rsObjs != null) {
                viewType = new String[rsObjs.length];
                for (int i = 0; i < rsObjs.length; i++) {

                    // Values carry over from the previous row when a column is null, exactly as in
                    // getAllVersionSets.
                    if (rsObjs[i][0].value != null)
                        versionSetId = ((Long) rsObjs[i][0].value).longValue();

                    if (rsObjs[i][1].value != null)
                        viewType[i] = ((String) rsObjs[i][1].value);

                    if (rsObjs[i][2].value != null)
                        viewName1 = ((String) rsObjs[i][2].value);

                    if (rsObjs[i][3].value != null)
                        date = ((Timestamp) rsObjs[i][3].value).getTime();

                    if (rsObjs[i][4].value != null)
                        filePath = ((String) rsObjs[i][4].value);

                    // Milliseconds since the epoch as a decimal string, or "0" when no timestamp
                    // has been seen yet.
                    latestDate = date + "";
                    VersionSet versionSet = new VersionSet(versionSetId, viewType[i],
                            viewName1, latestDate, filePath);
                    set.add(versionSet);
                }
            }
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.toString());
        } finally {
            if (psm != null) psm.close();
        }
        return set;
    }


    public ArrayList getSpecificVersionSet(String prepStmtId, String ddnName, String[] viewTypes,
                                           String viewName, String timestamp, boolean isBatch)
            throws RemoteException, DataAccessException {
        // Follows getAllVersionSets, except that a caller-supplied timestamp string is added to
        // every parameter layout.
        PrepStmtMgr psm = null;
        SqlParamObject[] inputParamObjs = null;
        SqlParamObject[] outputParamObjs = null;
        ArrayList set = new ArrayList();
        SqlParamObject[][] rsObjs = null;
        String whereClauseId = null;
        long versionSetId = 0;
        String viewType[] = new String[1];
        String viewName1 = null;
        long date = 0;
        String latestDate = null;
        String filePath = null;
        // Two fixed leading parameters here, ddnName and timestamp, so view types start at
        // position 2.
        int startIndex = 2;
        try {
            psm = new PrepStmtMgr(DEBUG);

            if (prepStmtId.equals("SPECIFICVERSIONSET_DDN")) {
                prepStmtId = prepStmtId.toLowerCase();
                if (!isBatch) {
                    // not batch
                    whereClauseId = "dyn_where_svs";
                } else {
                    // batch is true
                    whereClauseId = "bat_where_svs";
                }

                // Worked example: viewTypes {"A", "B"} gives length 4, filled as [ddnName,
                // timestamp, A, B]. The loop bound viewTypes.length + 1 is the last index, so i
                // runs 2 and 3 and reads viewTypes[0] and viewTypes[1].
                inputParamObjs = new SqlParamObject[viewTypes.length + startIndex];
                inputParamObjs[0] = new SqlParamObject("ddnName", Types.VARCHAR, ddnName);
                // The timestamp is the caller's string, bound as VARCHAR and not parsed here.
                inputParamObjs[1] = new SqlParamObject("timestamp", Types.VARCHAR, timestamp);
                for (int i = startIndex; i <= viewTypes.length + 1; i++)
                    inputParamObjs[i] =
                            new SqlParamObject("viewType", Types.VARCHAR, viewTypes[i - startIndex]);
            }

            // In both VT forms the timestamp comes last, after the view type and, for VT_VN, the
            // view name. In the DDN-only form it is second.
            if (prepStmtId.equals("SPECIFICVERSIONSET_DDN_VT")) {
                prepStmtId = prepStmtId.toLowerCase();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0]),
                        new SqlParamObject("timestamp", Types.VARCHAR, timestamp)
                };
            }

            if (prepStmtId.equals("SPECIFICVERSIONSET_DDN_VT_VN")) {
                prepStmtId = prepStmtId.toLowerCase();
                inputParamObjs = new SqlParamObject[]{
                        new SqlParamObject("ddnName", Types.VARCHAR, ddnName),
                        new SqlParamObject("viewType", Types.VARCHAR, viewTypes[0]),
                        new SqlParamObject("viewName", Types.VARCHAR, viewName),
                        new SqlParamObject("timestamp", Types.VARCHAR, timestamp)
                };
            }

            outputParamObjs = new SqlParamObject[]{
                    new SqlParamObject("versionsetid", Types.BIGINT, null),
                    new SqlParamObject("viewType", Types.VARCHAR, null),
                    new SqlParamObject("viewName", Types.VARCHAR, null),
                    new SqlParamObject("timestamp", Types.TIMESTAMP, null),
                    new SqlParamObject("filepath", Types.VARCHAR, null)
            };

            // startIndex 2 is handed to executeBlockFetch together with the where-clause id,
            // matching the two fixed entries at the front of inputParamObjs.
            if (whereClauseId != null) {
                rsObjs = psm.executeBlockFetch(prepStmtId, whereClauseId, inputParamObjs,
                        outputParamObjs, startIndex);
            } else {
                rsObjs = psm.executeBlockFetch(prepStmtId, inputParamObjs, outputParamObjs);
            }

            // Same single-placeholder result for no rows as in the other two queries.
            if (rsObjs == null || rsObjs.length == 0) {
                VersionSet versionSet1 = new VersionSet(versionSetId, viewType[0],
                        viewName1, latestDate, filePath);
                set.add(versionSet1);
            }

            if (rsObjs != null) {
                viewType = new String[rsObjs.length];
                for (int i = 0; i < rsObjs.length; i++) {

                    // A null column keeps the previous row's value, as in the other two queries.
                    if (rsObjs[i][0].value != null)
                        versionSetId = ((Long) rsObjs[i][0].value).longValue();

                    if (rsObjs[i][1].value != null)
                        viewType[i] = ((String) rsObjs[i][1].value);

                    if (rsObjs[i][2].value != null)
                        viewName1 = ((String) rsObjs[i][2].value);

                    if (rsObjs[i][3].value != null)
                        date = ((Timestamp) rsObjs[i][3].value).getTime();

                    if (rsObjs[i][4].value != null)
                        filePath = ((String) rsObjs[i][4].value);

                    // Epoch milliseconds as a decimal string. This is the stored row timestamp,
                    // not the caller's timestamp argument.
                    latestDate = date + "";
                    VersionSet versionSet = new VersionSet(versionSetId, viewType[i],
                            viewName1, latestDate, filePath);
                    set.add(versionSet);
                }
            }
        } catch (RemoteException re) {
            throw re;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.toString());
        } finally {
            if (psm != null) psm.close();
        }
        return set;
    }
}

/*
 * Supplies JDBC stored-procedure call strings for the statement service through the CallStringMgr
 * interface, keyed by operation names such as GETDOCIDCATALOG. Three static tables, one per
 * database kind, are filled once when the class is initialized. getHashtable picks one of them by
 * a numeric database code. The Oracle and DB2 tables hold the same dotted procedure names, while
 * the SQL Server table joins the same parts with underscores.
 */
package com.dralavik.services.statement;

import com.dralavik.sql.sproc.CallStringMgr;

import java.util.Hashtable;

public class StatementCallStringMgr implements CallStringMgr {

  // Hash table to hold Oracle Call Strings
  private static Hashtable oracleCallStrings = null;

  static {
    // All three tables get the same seven keys, and each key has the same placeholder count in
    // every table, so a key resolves whichever table is chosen. Any exception while filling is
    // caught and ignored.
    try {
      oracleCallStrings = new Hashtable();
      // This is the JDBC {call ...} escape syntax; each ? is a parameter bound by position, here
      // ten of them.
      oracleCallStrings.put(
          "GETNEWACCEPTEDDVN", "{call stmnt_mgr.get_new_ddn_vol_accepted(?,?,?,?,?,?,?,?,?,?)}");
      oracleCallStrings.put(
          "GETNEWREJECTEDDVN", "{call stmnt_mgr.get_new_ddn_vol_rejected(?,?,?,?,?,?,?,?,?,?)}");
      oracleCallStrings.put(
          "INITVOLTYPEDOCIDINDEX", "{call stmnt_mgr.init_voltype_docidindex(?,?,?)}");
      oracleCallStrings.put(
          "GETDOCIDCATALOG", "{call stmnt_mgr.get_docid_catalog(?,?,?,?,?,?,?,?,?,?)}");
      oracleCallStrings.put("GETDOCIDQUEUEID", "{call stmnt_mgr.get_docid_queue_id(?,?)}");
      oracleCallStrings.put(
          "GETDOCIDQUEUESUMMARY", "{call stmnt_mgr.get_queue_summary(?,?,?,?,?,?)}");
      // Nine placeholders here, one fewer than the volume-allocation and catalog calls.
      oracleCallStrings.put("GETVOLBYDVN", "{call stmnt_mgr.get_ddn_vol_by_dvn(?,?,?,?,?,?,?,?,?)}");
    } catch (Exception e) {
    }
  }

  // Hash table to hold SQL Server Call Strings
  private static Hashtable sqlsvrCallStrings = null;

  static {
    try {
      // SQL Server names replace the dot with an underscore; for example,
      // stmnt_mgr.get_docid_queue_id becomes stmnt_mgr_get_docid_queue_id.
      sqlsvrCallStrings = new Hashtable();
      sqlsvrCallStrings.put(
          "GETNEWACCEPTEDDVN", "{call stmnt_mgr_get_new_ddn_vol_accepted(?,?,?,?,?,?,?,?,?,?)}");
      sqlsvrCallStrings.put(
          "GETNEWREJECTEDDVN", "{call stmnt_mgr_get_new_ddn_vol_rejected(?,?,?,?,?,?,?,?,?,?)}");
      sqlsvrCallStrings.put(
          "INITVOLTYPEDOCIDINDEX", "{call stmnt_mgr_init_voltype_docidindex(?,?,?)}");
      sqlsvrCallStrings.put(
          "GETDOCIDCATALOG", "{call stmnt_mgr_get_docid_catalog(?,?,?,?,?,?,?,?,?,?)}");
      sqlsvrCallStrings.put("GETDOCIDQUEUEID", "{call stmnt_mgr_get_docid_queue_id(?,?)}");
      sqlsvrCallStrings.put("GETDOCIDQUEUESUMMARY", "{call stmnt_mgr_get_queue_summary(?,?,?,?,?,?)}");
      sqlsvrCallStrings.put("GETVOLBYDVN", "{call stmnt_mgr_get_ddn_vol_by_dvn(?,?,?,?,?,?,?,?,?)}");
    } catch (Exception e) {
    }
  }

  // Hash Table to hold DB2 call strings
  private static Hashtable db2CallStrings = null;

  static {
    try {
      // These entries are identical to the Oracle ones.
      db2CallStrings = new Hashtable();

      // Fill the database call strings
      db2CallStrings.put(
          "GETNEWACCEPTEDDVN", "{call stmnt_mgr.get_new_ddn_vol_accepted(?,?,?,?,?,?,?,?,?,?)}");
      db2CallStrings.put(
          "GETNEWREJECTEDDVN",
          "{call stmnt_mgr.get_new_ddn_vol_rejected(?,?,?,?,?,?,?,?,?,?)}");
      db2CallStrings.put(
          "INITVOLTYPEDOCIDINDEX", "{call stmnt_mgr.init_voltype_docidindex(?,?,?)}");
      db2CallStrings.put(
          "GETDOCIDCATALOG", "{call stmnt_mgr.get_docid_catalog(?,?,?,?,?,?,?,?,?,?)}");
      db2CallStrings.put("GETDOCIDQUEUEID", "{call stmnt_mgr.get_docid_queue_id(?,?)}");
      db2CallStrings.put(
          "GETDOCIDQUEUESUMMARY", "{call stmnt_mgr.get_queue_summary(?,?,?,?,?,?)}");
      db2CallStrings.put("GETVOLBYDVN", "{call stmnt_mgr.get_ddn_vol_by_dvn(?,?,?,?,?,?,?,?,?)}");
    } catch (Exception e) {
      // Nothing to do here
    }
  }

  // 1 = Oracle, 2 = SQL Server, 3 = DB2
  public Hashtable getHashtable(int typeDB) {
    if (typeDB == 1) {
      // The shared static table is returned itself, so any change made through it is seen by every
      // later caller.
      return oracleCallStrings;
    }
    if (typeDB == 2) {
      return sqlsvrCallStrings;
    }
    if (typeDB == 3) {
      return db2CallStrings;
    }
    // Any other code, such as 0 or 4, gives null, so callers must check the result before looking
    // up a key.
    return null;
  }
}

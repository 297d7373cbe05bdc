package com.dralavik.sql.sproc;

import java.util.Hashtable;

/**
 * Maps procedure keys to the call strings of one database type (1 Oracle, 2 SQL Server, 3 DB2).
 */
public interface CallStringMgr {

	public Hashtable getHashtable(int dbType);
}

/*
 * Builds three fixed lookup tables, one per database kind, that map operation keys such as
 * CREATESET to JDBC call-escape strings for versioning stored procedures. The static initializer
 * fills all three once, when the class is first initialized. Callers then pick a table by numeric
 * database type through getHashtable. All three tables use the same eleven keys, so a caller can
 * look up an operation without knowing the dialect.
 */
package com.dralavik.services.versioning;

import java.util.Hashtable;

public class VersionCallStringMgr implements
		com.dralavik.sql.sproc.CallStringMgr
{
	/**
	 * Oracle calls that return a value use the function form "{call ? := ...}", where the first
	 * placeholder receives the result.
	 */
	private static Hashtable oracleCallStrings;

	/**
	 * SQL Server procedure names join package and procedure with an underscore, not the dot used
	 * by the Oracle and DB2 tables.
	 */
	private static Hashtable sqlsvrCallStrings;

	private static Hashtable db2CallStrings;
	
	/**
	 * Each table is filled in its own try block, so a failure while filling one table leaves the
	 * other two unaffected.
	 */
	static
	{
		oracleCallStrings = null;

		try
		{
			//========================================================
			// Instantiate the Hashtable for oracle stored procedure
			//========================================================
			oracleCallStrings = new Hashtable();

			// Six placeholders in all: one for the function result plus five arguments. The SQL
			// Server and DB2 entries for this key also have six, because there the result is
			// passed as an ordinary parameter.
			oracleCallStrings.put("CREATESET", // create set function
					"{call ? := edx_pkg_versioning.create_set(?,?,?,?,?)}");

			oracleCallStrings.put("GETSET", // get set function
					"{call ? := edx_pkg_versioning.get_set(?,?,?,?,?)}");

			oracleCallStrings.put("FETCHVERSIONSET", // fetchVersionSet
					"{call ? := edx_pkg_versioning.fetch_version_set(?,?,?,?,?)}");

			oracleCallStrings.put("OPENSET",
					"{call ? := edx_pkg_versioning.open_set(?,?,?,?,?)}");

			// One result placeholder plus two arguments, matching the three plain placeholders in
			// the other two tables.
			oracleCallStrings.put("GETOBJECTACTION", // get_object_action
					"{call ? := edx_pkg_versioning.get_object_action(?,?)}");

			oracleCallStrings.put("GETOBJECTDATA",
					"{call ? := edx_pkg_versioning.get_object_data(?,?)}");

			oracleCallStrings.put("FETCHOBJECT", // fetch_object
					"{call ? := edx_pkg_versioning.fetch_object(?,?)}");

			oracleCallStrings.put("READSET", // ReadSet
					"{call ? := edx_pkg_versioning.read_set(?,?,?,?,?,?)}");

			// No result placeholder here, so ADDOBJECT, DELETEOBJECT and DELETESET have the same
			// placeholder count in all three tables.
			oracleCallStrings.put("ADDOBJECT",
					"{call edx_pkg_versioning.add_object(?,?,?,?)}");

			oracleCallStrings.put("DELETEOBJECT",
					"{call edx_pkg_versioning.delete_object(?,?)}");

			oracleCallStrings.put("DELETESET",
					"{call edx_pkg_versioning.delete_set(?)}");
		}
		catch (Exception e)
		{
			// The exception is only printed, so the table may be left partly filled.
			e.printStackTrace();
		}

		sqlsvrCallStrings = null;
		// All parameters must be specified, including the return value.
		try
		{
			//========================================================
			// Instantiate the Hashtable for SQL Server stored procedure
			//========================================================
			sqlsvrCallStrings = new Hashtable();

			sqlsvrCallStrings.put("CREATESET", // create set function
					"{call edx_pkg_versioning_create_set(?,?,?,?,?,?)}");

			sqlsvrCallStrings.put("GETSET", // get set function
					"{call edx_pkg_versioning_get_set(?,?,?,?,?,?)}");

			sqlsvrCallStrings.put("FETCHVERSIONSET", // fetchVersionSet
					"{call edx_pkg_versioning_fetch_version_set(?,?,?,?,?,?)}");

			sqlsvrCallStrings.put("OPENSET",
					"{call edx_pkg_versioning_open_set(?,?,?,?,?,?)}");

			sqlsvrCallStrings.put("GETOBJECTACTION", // get_object_action
					"{call edx_pkg_versioning_get_object_action(?,?,?)}");

			sqlsvrCallStrings.put("GETOBJECTDATA",
					"{call edx_pkg_versioning_get_object_data(?,?,?)}");

			sqlsvrCallStrings.put("FETCHOBJECT", // fetch_object
					"{call edx_pkg_versioning_fetch_object(?,?,?)}");

			// Seven placeholders, matching the Oracle READSET result slot plus its six arguments.
			sqlsvrCallStrings.put("READSET", // ReadSet
					"{call edx_pkg_versioning_read_set(?,?,?,?,?,?,?)}");

			sqlsvrCallStrings.put("ADDOBJECT",
					"{call edx_pkg_versioning_add_object(?,?,?,?)}");

			sqlsvrCallStrings.put("DELETEOBJECT",
					"{call edx_pkg_versioning_delete_object(?,?)}");

			sqlsvrCallStrings.put("DELETESET",
					"{call edx_pkg_versioning_delete_set(?)}");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		//********************************************************************************
		//
        // DB2 Version
		//********************************************************************************
		db2CallStrings = null;
		// All parameters must be specified, including the return value.
		try
		{
			// DB2 keeps the dotted package.procedure naming of Oracle but counts the return value
			// as a parameter, like SQL Server.
			db2CallStrings = new Hashtable();
			
			// create set function
			db2CallStrings.put("CREATESET",
					"{call edx_pkg_versioning.create_set(?,?,?,?,?,?)}");

			db2CallStrings.put("GETSET",
			 		"{call edx_pkg_versioning.get_set(?,?,?,?,?,?)}");

			// fetchVersionSet
			db2CallStrings.put("FETCHVERSIONSET",
					"{call edx_pkg_versioning.fetch_version_set(?,?,?,?,?,?)}");

			db2CallStrings.put("OPENSET",
					"{call edx_pkg_versioning.open_set(?,?,?,?,?,?)}");

			// get_object_action
			db2CallStrings.put("GETOBJECTACTION",
					"{call edx_pkg_versioning.get_object_action(?,?,?)}");

			db2CallStrings.put("GETOBJECTDATA",
					"{call edx_pkg_versioning.get_object_data(?,?,?)}");

			// fetch_object
			db2CallStrings.put("FETCHOBJECT", 
					"{call edx_pkg_versioning.fetch_object(?,?,?)}");

			// ReadSet
			db2CallStrings.put("READSET",
					"{call edx_pkg_versioning.read_set(?,?,?,?,?,?,?)}");

			db2CallStrings.put("ADDOBJECT",
					"{call edx_pkg_versioning.add_object(?,?,?,?)}");

			db2CallStrings.put("DELETEOBJECT",
					"{call edx_pkg_versioning.delete_object(?,?)}");
			
			// DELETESET - delete version set
			// IN     version_set_id
			db2CallStrings.put("DELETESET",
					"{call edx_pkg_versioning.delete_set(?)}");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the shared static table itself, so any change a caller makes to it is seen by every
	 * other caller.
	 */
	public Hashtable getHashtable(int dbtype)
	{
		// Codes 1, 2 and 3 select the Oracle, SQL Server and DB2 tables; for example,
		// getHashtable(2).get("DELETESET") gives "{call edx_pkg_versioning_delete_set(?)}".
		if ( dbtype == 1 )
			return oracleCallStrings;
		else if ( dbtype == 2 )
			return sqlsvrCallStrings;
		else if ( dbtype == 3 )
			return db2CallStrings;

		// Any other code, such as 0 or 4, yields null, so callers must check for null before
		// looking up a key.
		return null;
	}

}

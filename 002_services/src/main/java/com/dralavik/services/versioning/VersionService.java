package com.dralavik.services.versioning;

import com.dralavik.services.log.Log;

/**
 * Factory interface to create objects of this sub-module.
 */
public class VersionService
{
	// Service Catalog Attributes
	private static final String CATALOG_ID	= "VRS";

	/**
	 * Constructor
	 */
	public VersionService()
	{
	}

	/**
	 * Create implementation of the VersionSetReader interface.
     *
	 * @param vsid set ID.
	 */
	public static IVersionSetReader createVersionSetReader(long vsid)
	{
		IVersionSetReader reader = null;

		try {
			// A factory failure is logged under the "VRS" catalog and null is returned. Callers
			// must check for null; for example, newVersionSet2 then returns null.
			reader = IVersionSetReaderFactory.create(vsid);
		}
		catch (Exception ee) {
			Log.logException(CATALOG_ID, 3, ee);
			reader = null;
		}
		return reader;
	}

	/**
	 * Create implementation of the VersionSetWriter interface.
	 *
     * @param vsid set ID.
     */
	public static IVersionSetWriter createVersionSetWriter(long vsid)
	{
		IVersionSetWriter writer = null;

		try {
			writer = IVersionSetWriterFactory.create(vsid);
		}
		catch (Exception ee) {
			Log.logException(CATALOG_ID, 6, ee);
			writer = null;
		}
		return writer;
	}

	/**
	 * Create implementation of the versioned object interface.
	 *
	 *@param     name        name of object.
	 *@param     action      action code of the object.
	 *@param     data        document data.
	 *
	 */
	public static IVersionedObj createVersionedObj(String name, int action, byte[] data)
	{
		// Built locally, not through a remote factory, so there is nothing to log or return null
		// for.
		return new VersionedObjSvr(name, action, data);
	}

	/**
	 * Printable representation.
	 */
	public String toString()
	{
		return new String("com.dralavik.services.versioning.VersionService -> "
				+"Factory for creating versioning interface implementations." );
	}

}

package com.dralavik.services.versioning;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.ejb.CreateException;

/**
 * Client wrapper around a remote IVersionManager bean. Call releaseInstance or remove when done so
 * the bean is removed.
 */
public class VersionManager
{
	static public final int  VERSET_STATUS_DISABLED = 0;
	static public final int  VERSET_STATUS_FINAL  = 1;
	static public final int  VERSET_STATUS_TESTING  = 2;
	static public final int  VERSET_STATUS_DEVELOPMENT  = 3;
	/**
	* Get an instance of the IVersionManager interface (object)
	* @return an instance of this interface
	*/
	static public VersionManager getInstance()
		throws	Throwable,
				CreateException
	{
		return new VersionManager();
	}

	/**
	* Release the instance of this interface
	*/
	static public void releaseInstance( VersionManager infc)
	{
		if (infc != null) {
			// remove swallows errors and nulls m_vm, so a second call does nothing. Later
			// getDocument or getData calls on this instance fail with ObjectNotFoundException.
			infc.remove();
		}
	}

	/**
	 * Constructor
	 */
	public VersionManager()
		throws	Throwable, CreateException
	{
		try {
			m_vm = IVersionManagerFactory.create();
		}
		catch (Exception ex) {
			// Only the message text of the factory failure is kept in the CreateException.
			throw new CreateException("Unable to instantiate remote IApplicationManager interface ("+ex.toString()+").");
		}
	}

	/**
	 * This method is used to remove the EJB object.
	 */
	public void remove()
	{
		if (m_vm != null){
			try {
				m_vm.remove();
			}
			catch (Exception ignore) {
			}
			finally {
				m_vm = null;
			}
		}
	}

	/**
	* Get the document from the current version.
	*
	* @param	app			application name
	* @param	type		document type
	* @param	name		folder name
	* @param	docName		document name
	* @param	status		version set status
	* @return	document reader
	*/
	public Reader getDocument(	String app,
								String type,
								String name,
								String docName,
								int status)
		throws	ObjectNotFoundException
	{
		return getDocument(new java.util.Date(), app, type, name, docName, status);
	}

	/**
	* Get the document from the version set.
	*
	* @param	asOfTime	as of time
	* @param	app			application name
	* @param	type		document type
	* @param	name		folder name
	* @param	docName		document name
	* @param	status		version set status
	* @return	document reader
	*/
	public Reader getDocument(	java.util.Date asOfTime,
								String app,
								String type,
								String name,
								String docName,
								int status)
		throws	ObjectNotFoundException
	{
		IVersionedObj		versionedObj	= getVersionedObj(	asOfTime,
																app,
																type,
																name,
																docName,
																status);

		try {
			// The versioned object is removed in the finally block before this reader reaches the
			// caller. The reader is built from the String already fetched, so it does not touch
			// the remote object.
			return new StringReader(versionedObj.getData());
		}
		catch (Exception ee) {
			throw new ObjectNotFoundException(ee.toString());
		}
		finally {
			try{
				if (versionedObj != null) versionedObj.remove();
			}
			catch(Exception ignore){}
		}
	}

	/**
	 * Retrieve the specified input stream data.
	 *
	 */
	public InputStream getData(	String app,
								String type,
								String folderName,
								String docName,
								int status)
		throws	ObjectNotFoundException
	{
		return getData(	new java.util.Date(),
						app,
						type,
						folderName,
						docName,
						status);
	}

	/**
	 * Retrieve the specified input stream data as of the given time.
	 *
	 */
	public InputStream getData(	java.util.Date asOfTime,
								String app,
								String type,
								String folderName,
								String docName,
								int status)
		throws	ObjectNotFoundException
	{
		IVersionedObj		versionedObj	= getVersionedObj(	asOfTime,
																app,
																type,
																folderName,
																docName,
																status);

		try {
			return new ByteArrayInputStream(versionedObj.getDataAsByteArray());
		}
		catch (Exception ee) {
			throw new ObjectNotFoundException(ee.toString());
		}
		finally {
			try{
				if (versionedObj != null) versionedObj.remove();
			}
			catch(Exception ignore){}
		}
	}

	/**
	 * Retrieve the specified versioned object.
	 *
	 */
	private IVersionedObj getVersionedObj(	java.util.Date asOfTime,
											String app,
											String type,
											String folderName,
											String docName,
											int status)
		throws	ObjectNotFoundException
	{
		IVersionSetReader	reader			= null;
		IVersionedObj		versionedObj	= null;

		try {
			// A null asOfTime fails here and reaches the caller as ObjectNotFoundException.
			reader = m_vm.openVersionSet(	asOfTime.getTime(),
											app,
											type,
											folderName,
											status);

			if (reader == null) {
				throw new ObjectNotFoundException("Version set [" + app + ", " + type + ", " + folderName + ", " + status + "] does not exist.");
			}

			versionedObj = reader.getVersionedObj(docName);
			if (versionedObj == null) {
				throw new ObjectNotFoundException("Versioned object [" + docName + "] for set [" + app + ", " + type + ", " + folderName + ", " + status + "] does not exist.");
			}
			else {
				return versionedObj;
			}
		}
		catch (Exception ee) {
			// This also catches the ObjectNotFoundExceptions thrown above and rewraps them. Every
			// failure, including remote errors, reaches the caller as ObjectNotFoundException.
			throw new ObjectNotFoundException(ee.toString());
		}
		finally {
			try {
				// The reader is removed on every path. The returned versioned object is removed by
				// the caller instead.
				if (reader != null) reader.remove();
			}
			catch (Exception ignore) {
			}
		}
	}

	// Member variables
	private IVersionManager m_vm = null;
}

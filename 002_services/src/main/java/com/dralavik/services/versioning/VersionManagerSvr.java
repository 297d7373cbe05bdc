package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean for version-set operations. The readers and writers it returns are remote objects
 * that the caller must remove.
 */
public class VersionManagerSvr implements SessionBean
{

	/**
	 * Method to print the specified message.
	 */
	private void print(String message)
	{
		if (DEBUG == true) {
			System.out.println(message);
		}
	}

	/**
	 * Method to print the exception's stack trace
	 */
	private void print(Throwable t)
	{
		if (DEBUG == true) {
			t.printStackTrace();
		}
	}

	/**
	 * Interface-specific initialization.
	 */
	public void ejbCreate()
		   throws	CreateException
	{
		try {
			// If the debug setting cannot be read, bean creation fails.
			DEBUG = com.dralavik.ejb.Env.getBooleanValue("com.dralavik.services.versioning.debug");
		}
		catch(Exception ee) {
			throw new CreateException(ee.toString());
		}
	}

	/**
	 * Interface-specific destruction.
	 */
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}

	/**
	 * Create new version set from current time.
	 *
	 * @param       app             application name
	 * @param       type            document type
	 * @param       name            document name
	 * @param       status          document status
	 *
	 * @return      IVersionSetWriter
	 */
	public IVersionSetWriter newVersionSet(
						String app,
						String type,
						String name,
						int    status)
		throws DataAccessException
	{
		return newVersionSet2(	app,
								type,
								name,
								System.currentTimeMillis(),
								status);
	}

	/**
	 * Create new version set from give timestamp.
	 *
	 * @param       app             application name
	 * @param       type            document type
	 * @param       name            document name
	 * @param       lTime        timestamp
	 * @param       status          document status
	 *
	 * @return      IVersionSetWriter
	 */
	public IVersionSetWriter newVersionSet2(
						String app,
						String type,
						String name,
						long   lTime,
						int    status)
		throws DataAccessException
	{
		long							vsid		= -1;
		java.sql.Timestamp				timestamp	= null;
		VersionDataManager				vdm			= null;
		javax.transaction.UserTransaction utx		= null;
		IVersionSetWriter				writer		= null;

		try {
			timestamp = new java.sql.Timestamp(lTime);
			vdm = new VersionDataManager();

			// begin txn
			utx = ejbContext.getUserTransaction();
			// The bean-managed transaction covers only createSet. The writer is created after
			// commit, so if writer creation fails (it then returns null), the set stays committed
			// and the caller gets null.
			utx.begin();

			vsid = vdm.createSet(timestamp, app, type, name, status);

			// commit txn
			utx.commit();

			// A non-positive id means no set was created. The method returns null instead of
			// throwing.
			if (vsid > 0) {
				writer = VersionService.createVersionSetWriter(vsid);
			}
			else {
				if (DEBUG) {
					System.out.println("* Error : newVersionSet : verson set id returned is " + vsid);
				}
			}
			return writer;
		}
		catch(DataAccessException ee) {
			try {
				// Rollback errors are ignored so that the original exception reaches the caller.
				if (utx != null) utx.rollback();
			}
			catch (Exception ignore) {
			}
			throw ee;
		}
		catch(Exception ee) {
			try {
				if (utx != null) utx.rollback();
			}
			catch (Exception ignore) {
			}
			throw new DataAccessException(this, "newVersionSet() - Creating new version set.", ee);
		}
	}

	/**
	* Open the version set for the specified time, app, type and name.
	*
	* @param       app             application name
	* @param       type            document type
	* @param       name            document name
	* @param       status          document status
	*
	* @return      IVersionSetReader
	*/
	public IVersionSetReader openVersionSet(
				long   lTime,
				String app,
				String type,
				String name,
				int    status)
		throws DataAccessException
	{
		long							vsid		= -1;
		IVersionSetReader				reader		= null;
		VersionDataManager				vdm			= null;
		java.sql.Timestamp				timestamp	= null;
		javax.transaction.UserTransaction utx		= null;

		try {
			vdm = new VersionDataManager();
			// Every negative time maps to one second before the epoch. Other times are capped at
			// 4294967296000 ms, which is 2^32 seconds after the epoch.
			if(	lTime < 0 ){
				timestamp = new java.sql.Timestamp( -1000);
			}
			else{
				timestamp = new java.sql.Timestamp( Math.min(lTime , 4294967296000L) );
			}
			// Unlike newVersionSet2, no transaction is started here.
			vsid = vdm.openSet(timestamp, app, type, name, status);

			if (vsid > 0) {
				reader = VersionService.createVersionSetReader(vsid);
				if (DEBUG) {
					System.out.println("* openVersionSet : verson set id = " + vsid);
				}
			}
			else {
				if (DEBUG) {
					System.out.println("* Error : openVersionSet : verson set id = " + vsid);
				}
			}
			return reader;
		}
		catch(DataAccessException ee) {
			if (DEBUG) ee.printStackTrace();
			throw ee;
		}
		catch(Exception ee) {
			if (DEBUG) ee.printStackTrace();
			throw new DataAccessException(this, "openVersionSet() - Opening version set.", ee);
		}
	}
	/**
	 * Get the access XML from version set.
	 *
   */
	public String getVersionSet2(
				long   lTime,
				String app,
				String type,
				String name,
				String xmlfilename) throws DataAccessException
	{
		IVersionSetReader 	reader	= null;
		IVersionedObj     	obj	= null;
		String					xmlstring = null;
		// Get reader

        try {
			// Only sets with FINAL status are searched. The method returns null when either the
			// set or the object is absent.
			reader = openVersionSet(lTime, app, type, name, VersionManager.VERSET_STATUS_FINAL);
			if( reader != null  )
			{
				obj = reader.getVersionedObj(xmlfilename);
				if(obj != null )
					xmlstring = obj.getData();
			}
	   		return xmlstring;
        } catch (Exception ex) {
			// Failures surface as EJBException, not as DataAccessException.
			throw new EJBException("VersionManagerSvr - getVersionSet2 ("+ex.toString()+").");
        } finally {
          if( reader != null ) {
			try { reader.remove(); } catch (Exception e) {}
			reader = null;
          }
        }
	}

	/**
	 * Get the version set from given timestamp.
	 *
	 */
	public IVersionSetReader getVersionSet(
						long   lTime,
						String app,
						String type,
						String name,
						int    status)
		throws DataAccessException
	{
		long				vsid	= -1;
		IVersionSetReader	reader	= null;
		VersionDataManager  vdm		= null;

		try {
			vdm = new VersionDataManager();
			// clamp to the latest supported time
			lTime = Math.min(lTime , 4294967296000L);

			// Unlike openVersionSet, negative times are passed through unchanged.
			vsid = vdm.getSet(new java.sql.Timestamp(lTime), app, type, name, status);

			if (vsid > 0) {
				reader = VersionService.createVersionSetReader(vsid);
			}
			else {
				if (DEBUG) {
					System.out.println("* Error : getVersionSet : verson set id returned is " + vsid);
				}
			}
			return reader;
		}
		catch(DataAccessException ee) {
			throw ee;
		}
		catch(Exception ee) {
			throw new DataAccessException(this, "getVersionSet() - Retrieving version set.", ee);
		}
	}


	/**
	 * Get the first version set.
	 */
	public IVersionSetReader getFirstVersionSet()
		throws DataAccessException
	{
		// A null reader makes the last id -1, so the fetch starts from the beginning. Empty
		// strings and status -1 are passed as filters.
		return getNextVersionSet_F(null, "", "", "", -1);
	}

	public IVersionSetReader getNextVersionSet(IVersionSetReader reader)
			throws DataAccessException
	{
		return getNextVersionSet_F(reader, "", "", "", -1);
	}

	public IVersionSetReader getFirstVersionSet_F(
						String app,
						String type,
						String name,
						int    status)
		throws DataAccessException
	{
		return getNextVersionSet_F(null, app, type, name, status);
	}

	/**
	 * Get the next version set based on supplied filtering.
	 *
	 * @param reader cursor pointing to the previous version set
	 * @param app version set filter for application name
	 * @param type version set filter for document type
	 * @param name version set filter for document name
	 * @param status version set filter for document status, or -1
	 */
	public IVersionSetReader getNextVersionSet_F(
						IVersionSetReader reader,
						String app,
						String type,
						String name,
						int    status)
		throws DataAccessException
	{
		long				vsid	= -1,
							lvsid	= -1;
		IVersionSetReader	nreader	= null;
		VersionDataManager  vdm		= null;

		try {
			vdm = new VersionDataManager();
			if (reader == null) {
				lvsid = -1;
			}
			else {
				// The caller's reader is only read for its id and is not removed here. The caller
				// still owns it.
				lvsid = reader .getVersionSetID();
			}

			vsid = vdm.fetchVersionSet(lvsid, app, type, name, status);

			if (vsid > 0) {
				nreader = VersionService.createVersionSetReader(vsid);
			}
			else {
				if (DEBUG) {
					System.out.println("* Error : getNextVersionSet_F : verson set id returned is " + vsid);
				}
			}
			return nreader;
		}
		catch(DataAccessException ee) {
			throw ee;
		}
		catch(Exception ee) {
			throw new DataAccessException(this, "getNextVersionSet() - Retrieving next version set in list.", ee);
		}
	}


	public String[] getViewNames(String app, String type)
			throws DataAccessException
	{
		if (app == null) {
			throw new DataAccessException(this, "application cannot be null");
		}

		if (type == null) {
			throw new DataAccessException(this, "type cannot be null");
		}

		IVersionSetReader	nreader		= null, oreader = null;
		ArrayList			list		= new ArrayList(20);

		try {
			// A null name is passed as the name filter.
			nreader = getFirstVersionSet_F(app, type, null, VersionManager.VERSET_STATUS_FINAL);
			while (nreader != null) {
				// Only sets whose app name equals the type argument are collected.
				if( nreader.getAppName().equals(type)){
				print("App name is " + nreader.getAppName() + " page name is " + nreader.getPageName());
					// Duplicates are dropped and first-seen order is kept. contains is a linear
					// scan, so the cost grows quadratically with the number of names.
					if( !list.contains(nreader.getPageName()))
						list.add(nreader.getPageName());
				}
				oreader = nreader;
				nreader = getNextVersionSet_F(oreader, app, type, null, VersionManager.VERSET_STATUS_FINAL);
				// The previous reader is removed only after it has served as the cursor for the
				// next fetch.
				try { oreader.remove(); } catch(Exception ignore) {}
			}

			return (String[]) list.toArray(new String[list.size()]);
		}
		catch(Exception ee) {
			throw new DataAccessException(this, "getViewNames() - Retrieving set of view names for " + app + " and type " + type, ee);
		}
		finally {
			try {
				// The loop ends with nreader null, so this only removes a reader that was left
				// open when an exception interrupted the loop.
				if (nreader != null) {
					nreader.remove();
				}
			}
			catch (Exception ignore) {
			}
		}
	}

	/**
	 * Ejb context
	 */
	EJBContext ejbContext;

	/**
	 * Set the EJB context.
	 */
	public void setSessionContext(SessionContext context)
	{
		this.ejbContext = context;
	}

	private boolean DEBUG = false;
}

package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Defines a versioning set reader, represented by an IVersionSetReader.
 * The attributes are not retrieved from the database until one of its
 * methods is called; they are then cached and read again only once the
 * cached values are older than the minimum read interval.
 */
public class VersionSetReaderSvr
    implements SessionBean
{
  /**
   * Empty Constructor
   */
  public VersionSetReaderSvr()
  {
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method summary="Creates a version set instance to attach to
   *                    an already existing version set."
   */
  public void ejbCreate(long version_set_id) throws CreateException
  {
    try
    {
      this.create(version_set_id);
    }
    catch ( Exception e )
    {
      // Any failure in create, including a runtime one, reaches the container as a CreateException
      // that carries only the message text, not the cause.
      throw new CreateException( e.toString( ) );
    }
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method view-type = "remote"
   */
  public void setSessionContext(SessionContext ctx)
  {
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method view-type = "remote"
   */
  public void ejbRemove() throws EJBException
  {
    try
    {
      this.remove( );
    }
    catch ( Exception e )
    {
      // The container expects EJBException from ejbRemove, so any failure is wrapped in one.
      throw new EJBException( e );
    }
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method view-type = "remote"
   */
  public void ejbActivate()
  {
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method view-type = "remote"
   */
  public void ejbPassivate()
  {
  }

  /**
   * Instantiates this object.  This is hidden from the client.
   *
   * @param version_set_id The set id of the version set.
   *
   * @exception CreateException Invalid information was used to construct
   *                            this object.
   *
   * @exception EJBException An unrecoverable error occurred.
   */
  public void create(long version_set_id)
      throws CreateException, EJBException
  {
    // The id is not checked here; every getter checks it on each call and rejects values of zero
    // or below.
    m_version_set_id = version_set_id;
    // Starting at the epoch makes the first readAttributes call always go to the database, because
    // the elapsed time far exceeds the read interval.
    m_dbread_timestamp = new Date(0);

    // Debug print out flag
    DEBUG = Boolean.getBoolean("com.dralavik.services.versioning.debug");
  }

  /**
   * Hidden from the client; internally used to remove this 
   * object.
   *
   * @ejb.interface-method view-type = "remote"
   *
   * @exception EJBException An error occurred while removing
   *                this object.
   */
  public void remove( ) throws EJBException
  {
  }

  /**
   * Gets the version set id associated with this object
   *
   * @return the long value of the version set id
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public long getVersionSetID( )
  {
    return m_version_set_id;
  }

  /**
   * Gets the time associated with this object
   *
   * @return the time as a long
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @see java.lang.System#currentTimeMillis
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public long getTimeStamp( ) throws DataAccessException
  {
    // Re-read attributes once the cached values are older than the read
    // interval
    if ( m_version_set_id > 0 )
    {
      // This may throw DataAccessException for a database failure or an unknown id; after an
      // unknown id, every later call on this object fails.
      readAttributes( );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getTimeStamp -> Invalid version set object." );
    }

    // readAttributes has already thrown if the timestamp is null, so this call cannot see a null.
    return m_timestamp.getTime( );
  }

  /**
   * Gets the document number associated with this object
   *
   * @return the document number
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public String getDDN( ) throws DataAccessException
  {
    // Re-read attributes once the cached values are older than the read
    // interval
    if ( m_version_set_id > 0 )
    {
      readAttributes( );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getDDN -> Invalid version set object." );
    }

    return m_ddn;
  }

  /**
   * Gets the application name associated with this object
   *
   * @return the application name
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public String getAppName( ) throws DataAccessException
  {
    // Re-read attributes once the cached values are older than the read
    // interval
    if ( m_version_set_id > 0 )
    {
      readAttributes( );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getAppName -> Invalid version set object." );
    }

    return m_appname;
  }

  /**
   * Gets the page name associated with this object
   *
   * @return the page name
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public String getPageName( ) throws DataAccessException
  {
    // Re-read attributes once the cached values are older than the read
    // interval
    if ( m_version_set_id > 0 )
    {
      readAttributes( );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getPageName -> Invalid version set object." );
    }

    return m_pagename;
  }

  /**
   * Gets the Status for this object
   *
   * @return the status
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public int getStatus( ) throws DataAccessException
  {
    // Re-read attributes once the cached values are older than the read
    // interval
    if ( m_version_set_id > 0 )
    {
      readAttributes( );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getState -> Invalid version set object." );
    }

    return m_status;
  }

  /**
   * Returns the versioned object for a given version set and object type
   *
   * @param type_name String name of data type
   * @return IVersionedObj
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Trying to read data from the database and
   *                                failed to do so.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public IVersionedObj getVersionedObj( String type_name )
      throws DataAccessException
  {
    if ( m_version_set_id <= 0 )
    {
      throw new EJBException(
          "Error: IVersionSetReader.getVersionedObj -> Invalid version set object." );
    }

    IVersionedObj obj = null;
    VersionDataManager dao = null;

    try
    {
      dao = new VersionDataManager( );
      int action = dao.getObjectAction( m_version_set_id, type_name );
      String data = dao.getObjectData( m_version_set_id, type_name );
      // Null or empty data returns null instead of throwing, so callers must check the result.
      if ( data != null && data.length( ) > 0 )
      {
        // getBytes uses the platform default charset, as does getData in VersionedObjSvr, so the
        // text round-trips on the same JVM.
        obj = VersionService.createVersionedObj( type_name,
                                                 action,
                                                 data.
            getBytes( ) );
      }
      else
      {
        // Obj does not exist in database
        if ( DEBUG )
        {
          System.out.println(
              "* Error: getVersionedObj: data = NULL, ver set ID = " +
              m_version_set_id + ", type = " + type_name );
        }
      }
    }
    catch ( Exception e )
    {
      // This reads the system property on every failure, unlike DEBUG, which is fixed when create
      // runs.
      if ( Boolean.getBoolean("com.dralavik.services.versioning.debug") )
        e.printStackTrace( );
      throw new DataAccessException(this,"getVersionedObj() - Retrieving versioned object.",e);
    }

    return obj;
  }

  /**
   * Gets the first versioned object from the version set
   *
   * @return IVersionedObj
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Unable to located object.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public IVersionedObj getFirstVersionedObj( )
      throws DataAccessException
  {
    // A null start makes fetchObject begin at the first object of the set.
    return getNextVersionedObj( null );
  }

  /**
   * Gets the next Versioned Object in the list
   *
   * @param obj IVersionedObj
   *
   * @return IVersionedObj
   *
   * @exception EJBException Server side error
   * @exception DataAccessException Unable to located object.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public IVersionedObj getNextVersionedObj( IVersionedObj obj )
      throws DataAccessException
  {
    if ( m_version_set_id <= 0 )
    {
      throw new EJBException(
          "Error: IVersionSetReader.getNextVersionedObj -> Invalid version set object." );
    }

    IVersionedObj nextObj = null;
    String nextTypeName = null;
    VersionDataManager dao = null;
    try
    {
      dao = new VersionDataManager( );
      // The previous object's type name is the cursor, so iteration depends only on type names,
      // not on object identity.
      String fromTypeName = (obj == null ? null : obj.getTypeName( ));
      nextTypeName = dao.fetchObject( m_version_set_id, fromTypeName );
      // Null marks the end of the list; a type whose data is empty is passed over.
      while ( nextTypeName != null &&
              ( nextObj = getVersionedObj( nextTypeName ) ) == null )
        nextTypeName = dao.fetchObject( m_version_set_id, nextTypeName );
    }
    catch ( Exception e )
    {
      throw new DataAccessException(this,"getNextVersionedObj() - Retrieving next verson set in list.",e);
    }

    return nextObj;
  }

  /**
   * Returns a reference to the IVersionSetWriter associated with this
   * object.
   *
   * @exception EJBException Server side exception occured.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public IVersionSetWriter getVersionSetWriter( )
  {
    if ( m_version_set_id > 0 )
    {
      // The writer gets the same set id but none of this reader's cached attributes.
      return VersionService.createVersionSetWriter( m_version_set_id );
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetReader.getVersionSetWriter -> Invalid version set object." );
    }
  }

  /**
   * read the attributes
   */

  private void readAttributes( ) throws EJBException, DataAccessException
  {
    long current_time = System.currentTimeMillis( );
    // With an interval of 1000 ms, a read at t=5000 serves cached values through t=5999, and the
    // call at t=6000 reads again.
    if ( ( ( current_time - m_dbread_timestamp.getTime( ) ) >=
          m_dbread_interval ) )
    {
      VersionDataManager dao = null;
      VersionSet versionSet = null;
      try
      {
        dao = new VersionDataManager( );
        versionSet = dao.readSet( m_version_set_id );

        if ( DEBUG == true )
        {
          System.out.println( "input version_set_id: " + m_version_set_id );
          System.out.println( "Obtained VersionSet Information from DB: \n" );
          System.out.println( versionSet.toString( ) );
        }
        // Only a return value of 1 counts as found; any other value is handled as a missing set.
        if ( versionSet.returnValue == 1 )
        {
          // The read time is stamped only after all fields are copied, so a failed read leaves the
          // next call free to retry.
          m_timestamp = versionSet.timeStamp;
          m_ddn = versionSet.ddn;
          m_appname = versionSet.appName;
          m_pagename = versionSet.pageName;
          m_status = versionSet.status;

          // A missing DDN is treated as empty
          if ( m_ddn == null )
          {
            m_ddn = "";
          }
          // Update timestamp
          m_dbread_timestamp.setTime( System.currentTimeMillis( ) );
        }
        else
        {
          DataAccessException notFound = new DataAccessException(this,"readAttributes() - Version set with id ["+m_version_set_id+"] does not exist.");
          // Setting the id to -1 makes every later getter throw EJBException without going to the
          // database.
          m_version_set_id = -1;
          // This is thrown inside the try, so the catch below wraps it in a second
          // DataAccessException.
          throw notFound;
        }
      }
      catch ( Exception e )
      {
        throw new DataAccessException(this,"readAttributes() - Reading version set attributes.",e);
      }
    }

    // This check runs on every call, cached or not; a null timestamp, app name or page name, or a
    // status of -1, rejects the set.
    if ( m_status == -1 || m_timestamp == null || m_ddn == null ||
        m_appname == null || m_pagename == null )
    {
      throw new EJBException(
          "Error: VersionSetReader.readAttributes -> Invalid version set id or object read from database." );
    }

    return;
  }

  /**
   * String representation of object
   *
   * @return String
   */
  public String toString( )
  {
    // Hours are printed on a 24-hour clock.
    DateFormat dateFormatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
    StringBuffer str = new StringBuffer( "" );
    try
    {
      // This may go to the database and, for an unknown id, invalidates the object as a side
      // effect; on any failure the exception text is returned instead.
      readAttributes( );
      str.append("Versioned Set Reader [Version Set ID = ");
      str.append(m_version_set_id);
      str.append(", Timestamp = ");
      str.append(dateFormatter.format(m_timestamp));
      str.append(", DDN = ");
      str.append(m_ddn);
      str.append(", Application Name = ");
      str.append(m_appname);
      str.append(", Page Name = ");
      str.append(m_pagename);
      str.append(", Status = ");
      str.append(m_status);
      str.append("]");
    }
    catch ( Exception e )
    {
      return new String( e.toString( ) );
    }
    return new String( str );
  }

  /////////////////////////////////////////////////////////////////////////////
  // Attributes
  /////////////////////////////////////////////////////////////////////////////

  /** Set ID of the version set object */
  private long m_version_set_id = -1;

  /** Time stamp of the version set */
  private java.sql.Timestamp m_timestamp = null;

  /** Document Number */
  private String m_ddn = null;

  /** Application Name */
  private String m_appname = null;

  /** Page Name */
  private String m_pagename = null;

  /** Status for this Version Set */
  private int m_status = -1;

  /** Time stamp set when DB is read */
  private java.util.Date m_dbread_timestamp;

  /** Minimum interval between successive DB reads */
  private static final int m_dbread_interval = 1000;

  /** Debug print out flag */
  private boolean DEBUG = false;
}

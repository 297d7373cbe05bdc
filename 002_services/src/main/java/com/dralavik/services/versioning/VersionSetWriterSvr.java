package com.dralavik.services.versioning;

import com.dralavik.sql.DataAccessException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.transaction.UserTransaction;

/**
 * Defines a versioning set writer, represented by an IVersionSetWriter.
 * Changes are written to the database immediately.
 */
public class VersionSetWriterSvr
    implements SessionBean
{
  /** Needs to be transaction aware */
  EJBContext ejbContext;

  /**
   * Empty Constructor
   */
  public VersionSetWriterSvr()
  {
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method summary="Create a version set writer that
   *                    associates with a version set."
   *
   */

  public void ejbCreate(long version_set_id) throws CreateException
  {
    try
    {
      this.create(version_set_id);
    }
    catch ( Exception e )
    {
      throw new CreateException( e.toString( ) );
    }
  }

  /*
   * (non-Javadoc)
   * @ejb.interface-method view-type = "remote"
   */
  public void setSessionContext(SessionContext context)
  {
    // The container calls this before create; addVersionedObj uses the context to get its user
    // transaction.
    ejbContext = context;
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
   *   Instantiates this object.  This is hidden from the client.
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
    // The id is not checked here; each operation rejects ids of zero or below.
    m_version_set_id = version_set_id;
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
   * Returns the versioned set id associated with this object.
   *
   * @return The version set id as a long value.
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */

  public long getVersionSetID( )
  {
    return m_version_set_id;
  }

  /**
   * Adds a versioned object to the version set in the database.
   *
   * @param obj the IVersionedObj representing the data to be added
   * @return true, if the object was added successfully
   *
   * @exception EJBException Server side error (mostly data access error)
   * @exception DataAccessException Unable to access data object
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public boolean addVersionedObj( IVersionedObj obj )
      throws DataAccessException
  {
    if ( m_version_set_id > 0 )
    {
      UserTransaction utx = null;
      try
      {
        // getData throws if the object's data was removed; that happens before the transaction
        // begins, so there is nothing to roll back.
        String type_name = obj.getTypeName( );
        int action = obj.getAction( );
        String data = obj.getData( );
        // Only addObject runs inside this bean-managed transaction.
        utx = ejbContext.getUserTransaction( );
        utx.begin( );
        VersionDataManager dao = new VersionDataManager( );
        dao.addObject( m_version_set_id, type_name, action, data );
        // A failed commit goes to the catch below and is rolled back; true is returned only after
        // a successful commit.
        utx.commit( );
        return true;
      }
      catch ( Exception e )
      {
        // Rollback errors are discarded so that the original cause is the one reported.
        if ( utx != null ) try
        {
          utx.rollback( );
        }
        catch ( Exception sink )
        {
        }
        throw new DataAccessException( this,
            "addVersionedObj() - Adding versioned object to version set.", e );
      }
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetWriter.addVersionedObj -> Invalid version set object." );
    }
  }

  /**
   * Deletes a versioned object from a versioned set
   * @param type_name the type name of the object to be deleted
   *
   * @exception EJBException Server side error (mostly data access error)
   * @exception DataAccessException Unable to access data object
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public void deleteVersionedObj( String type_name )
      throws DataAccessException
  {
    if ( m_version_set_id > 0 )
    {
      VersionDataManager vdm = null;
      try
      {
        vdm = new VersionDataManager( );
        // Unlike addVersionedObj, this runs without a user transaction from this bean.
        vdm.deleteObject( m_version_set_id, type_name );
      }
      catch ( Exception e )
      {
        throw new DataAccessException( this,
            "deleteVersionedObj() - Deleting versioned object.", e );
      }
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetWriter.deleteVersionedObj -> Invalid version set object." );
    }
  }

  /**
   * Removes this version set from the system.
   * The object should not be used after this method is called without
   * first making a call to create( )
   *
   * @exception EJBException  server side error (mostly data access error)
   * @exception DataAccessException  Unable to delete data from database
   *
   * @ejb.interface-method
   * @ejb.permission role-name="ePlatformUser"
   */
  public void delete( ) throws DataAccessException
  {
    if ( m_version_set_id > 0 )
    {
      VersionDataManager vdm = null;
      try
      {
        vdm = new VersionDataManager( );
        vdm.deleteSet( m_version_set_id );
      }
      catch ( Exception e )
      {
        throw new DataAccessException( this,
            "delete() - Deleting version set.", e );
      }
      // The id is reset only after deleteSet succeeds, so a failed delete can be retried; after
      // success every call throws until create runs again.
      m_version_set_id = -1;
    }
    else
    {
      throw new EJBException(
          "Error: IVersionSetWriter.delete -> Invalid version set object." );
    }
  }

  /**
   * String representation of object
   *
   * @return String
   */
  public String toString( )
  {
    StringBuffer str = new StringBuffer( "" );

    str.append( "Versioned Set Writer [" );
    str.append( "Version Set ID = " ).append( m_version_set_id );
    str.append( "]" );

    return new String( str );
  }

  /////////////////////////////////////////////////////////////////////////////
  // Attributes
  /////////////////////////////////////////////////////////////////////////////

  /** set id of the version set object */
  private long m_version_set_id = -1;

}

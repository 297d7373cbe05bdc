package com.dralavik.services.versioning;

import javax.ejb.EJBException;

/**
 *  Defines a Versioned Object
 */
public class VersionedObjSvr implements IVersionedObj
{
  /**
   * Constructor
   * Initializes the attributes of the versioned object.  Once remove()
   * has been called, the data accessors throw an exception.
   *
   * @param typename The type name of the versioned object
   * @param action   The action on the versioned object
   * @param data     A byte array representing the data. (BLOB)
   */
  public VersionedObjSvr( String typename, int action, byte[] data )
  {
    m_typename = typename;
    m_action = action;
    // The array is stored as given, without a copy, so later changes by the caller show through.
    m_data = data;
  }

  /**
   * Removes the data of this object
   */
  public void remove( )
  {
    // After this, getData and getDataAsByteArray throw EJBException.
    m_data = null;
  }

  /**
   * Returns the type name of the object.
   *
   * @return the type name represented as a string
   */
  public String getTypeName( )
  {
    return m_typename;
  }

  /**
   * Returns the action that this versioned object represents.
   *
   * @return The action on the versioned object
   */
  public int getAction( )
  {
    return m_action;
  }

  /**
   * Returns byte length of the data associated with this versioned object.
   *
   * @return The length of the data in bytes
   */
  public long getDataLength( )
  {
    // This requires that the data has not been removed.
    return m_data.length;
  }

  /**
   * Returns the data from this versioned object in a byte array.
   *
   * @return The data represented as a byte[]
   *
   * @exception Exception throws an exception if data is null
   */
  public byte[] getDataAsByteArray( ) throws Exception
  {
    if ( m_data != null )
    {
      // The internal array itself is returned, so changes made by the caller alter this object.
      return m_data;
    }
    else
    {
      throw new javax.ejb.EJBException(
          "IVersionedObj.getDataAsByteArray() -> Versioned Object [Type Name = " +
          m_typename + "] has no data." );
    }
  }

  /**
   * Returns the data from this versioned object in a string
   *
   * @return The data represented as a string
   *
   * @exception Exception throws an exception if data is null
   */
  public String getData( ) throws Exception
  {
    if ( m_data != null )
    {
      // This decodes with the platform default charset, matching the getBytes call in
      // VersionSetReaderSvr.
      return new String( m_data );
    }
    else
    {
      throw new javax.ejb.EJBException(
          "IVersionedObj.getDataAsString() -> Versioned Object [Type Name = " +
          m_typename + "] has no data." );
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

    str.append( "Versioned Object [" );
    str.append( "Type Name = " ).append( m_typename ).append( ", " );
    str.append( "Action = " ).append( m_action ).append( ", " );
    str.append( "Data Length = " ).append( m_data == null ? 0 : m_data.length ).append( "]" );
    if ( m_data != null )
      str.append(" { ").append(new String(m_data)).append("} ");

    return new String( str );
  }

  /////////////////////////////////////////////////////////////////////////////
  // Attributes
  /////////////////////////////////////////////////////////////////////////////

  /** Typename of the object */
  private String m_typename = null;

  /** Action of object */
  private int m_action = 0;

  /** Byte Array of data for this object */
  private byte[] m_data = null;
}

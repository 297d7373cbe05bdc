package com.dralavik.services.publishing.bulkpublisher;

/**
 * <p>Title: ViewsetDefinitionException</p>
 * <p>Description: <code>VersionSetNode</code> should only appear in predefined
 * tree perspectice. When a <CODE>VersionSetNode</CODE> appears in other tree
 * perspective, then it may not have the required parent hierarchy to resolve
 * its definition(application-viewtype-view-viewset). In such case the lookup
 * methods will throw this exception
 * </p>
 */

public class ViewsetDefinitionException extends Exception
{

  /**
   * Thrown by the VersionSetNode and ViewNode lookups when an ancestor has an unexpected node
   * type.
   */
  public ViewsetDefinitionException()
  {
    super();
  }

  public ViewsetDefinitionException( String message )
  {
    super( message );
  }

}

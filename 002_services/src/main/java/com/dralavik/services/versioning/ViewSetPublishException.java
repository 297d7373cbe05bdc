/*
 * Checked exception for publishing failures, built with a default message, a given message, or one
 * prefixed by the source object's class name.
 */
package com.dralavik.services.versioning;

/**
 * Abstract: VersionSvr Object Publication Exception
 */
public class ViewSetPublishException extends Exception {

  public ViewSetPublishException()
  {
    super(
        "Exception occured while publishing");
  }

  public ViewSetPublishException(String e)
  {
    super(e);
  }

  public ViewSetPublishException( Object source, String message )
  {
    // Calls getClass() on source, so a null source throws NullPointerException instead of building
    // this exception.
    super("Exception occurred in "+source.getClass().getName()+": "+message);
  }
}

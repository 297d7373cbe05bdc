/*
 * Checked exception with a public message field, empty by default, which toString prints after the
 * qualified class name.
 */
package com.dralavik.services.session;

public class SessionExpiredException extends Exception {

  public String message;

  public SessionExpiredException()
  {
    this("");
  }

  public SessionExpiredException(String message)
  {
    this.message = message;
  }

  public String toString()
  {

    return "com.dralavik.services.session.SessionExpiredException: "+message;
  }

}

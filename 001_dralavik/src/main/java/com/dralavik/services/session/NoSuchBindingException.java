/*
 * Checked exception that keeps its text in a public field, which toString prints after the
 * qualified class name.
 */
package com.dralavik.services.session;

public class NoSuchBindingException extends Exception {

  public String message;

  public NoSuchBindingException()
  {
    this("");
  }

  public NoSuchBindingException(String message)
  {
    this.message = message;
  }

  public String toString()
  {

    return "com.dralavik.services.session.NoSuchBindingException: "+message;
  }

}

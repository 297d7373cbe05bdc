/*
 * Checked exception with a no-argument constructor and a message constructor.
 */
package com.dralavik.enrollment;

public class InvalidLoginException extends Exception
{
  public InvalidLoginException()
  {
    super();
  }

  public InvalidLoginException(String msg)
  {
    super(msg);
  }
}

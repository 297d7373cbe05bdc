/*
 * Checked exception with a no-argument constructor and a message constructor.
 */
package com.dralavik.enrollment;

public class InvalidAccountException extends Exception
{
  public InvalidAccountException()
  {
    super();
  }

  public InvalidAccountException(String msg)
  {
    super(msg);
  }
}

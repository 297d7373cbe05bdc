/*
 * Checked exception with a no-argument constructor and a message constructor.
 */
package com.dralavik.enrollment;

public class ExpiredAccountException extends Exception
{
  public ExpiredAccountException()
  {
    super();
  }

  public ExpiredAccountException(String msg)
  {
    super(msg);
  }
}

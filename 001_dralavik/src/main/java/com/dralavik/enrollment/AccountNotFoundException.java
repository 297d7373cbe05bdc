/*
 * Checked exception with a no-argument constructor and a message constructor.
 */
package com.dralavik.enrollment;

public class AccountNotFoundException extends Exception
{
  public AccountNotFoundException()
  {
    super();
  }

  public AccountNotFoundException(String msg)
  {
    super(msg);
  }
}

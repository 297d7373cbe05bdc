/*
 * Checked exception with both a no-argument and a message constructor.
 */
package com.dralavik.enrollment;

public class DuplicateEnrollmentException extends Exception
{
  public DuplicateEnrollmentException()
  {
    super();
  }

  public DuplicateEnrollmentException(String msg)
  {
    super(msg);
  }
}

/*
 * Checked exception that keeps its text in the public message field, not in Exception's message,
 * so getMessage() stays null; toString adds the class name in front.
 */
package com.dralavik.eds.dio;

public class DistributedIOException extends Exception
{
  public String message;

  public DistributedIOException()
  {
    this("");
  }

  public DistributedIOException(String msg)
  {
    message = msg;
  }

  public String toString()
  {
    return "com.dralavik.eds.dio.DistributedIOException: " + message;
  }
}

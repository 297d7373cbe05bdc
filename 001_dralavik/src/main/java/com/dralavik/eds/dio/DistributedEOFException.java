/*
 * Checked exception that RemoteReader turns into a -1 end-of-stream result.
 */
package com.dralavik.eds.dio;

public class DistributedEOFException extends Exception
{
  public String toString()
  {
    return "com.dralavik.eds.dio.DistributedEOFException";
  }
}

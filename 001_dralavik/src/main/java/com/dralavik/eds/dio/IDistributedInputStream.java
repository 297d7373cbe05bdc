/*
 * Remote EJB interface that mirrors java.io.InputStream; RemoteInputStream wraps it as a local
 * stream. read_int stands in for read(), and stream errors come back as DistributedIOException.
 * mark and markSupported declare only RemoteException, so their callers cannot see a stream-level
 * error from them.
 */
package com.dralavik.eds.dio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IDistributedInputStream extends EJBObject
{
   public int available() 
                     throws 
                       RemoteException, 
                       DistributedIOException;

   public void close() 
                throws 
                  RemoteException, 
                  DistributedIOException;

   public void mark(int readLimit) 
                throws 
                  RemoteException;

   public boolean markSupported() 
                          throws 
                            RemoteException;

   public int read_int() 
                 throws 
                   RemoteException, 
                   DistributedIOException;

   /**
    * RemoteInputStream treats a null result as end of stream. It copies a non-null array into the
    * caller's buffer and returns that array's length as the count read.
    */
   public byte[] read_byte_array(int length) 
                                 throws 
                                   RemoteException, 
                                   DistributedIOException;

   public void reset() 
               throws 
                   RemoteException, 
               DistributedIOException;

   public long skip(long n) 
                 throws 
                   RemoteException, 
                 DistributedIOException;
}

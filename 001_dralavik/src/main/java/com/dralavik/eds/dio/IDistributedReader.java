/*
 * Remote EJB interface that mirrors java.io.Reader; RemoteReader wraps it as a local Reader.
 * read_int stands in for read(), and stream errors come back as DistributedIOException. Unlike the
 * input-stream interface, mark here can also throw DistributedIOException.
 */
package com.dralavik.eds.dio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IDistributedReader extends EJBObject
{
   public void close() 
                throws 
                  RemoteException, 
                  DistributedIOException;

   public void mark(int readLimit) 
                throws 
                  RemoteException, 
                  DistributedIOException;

   public boolean markSupported() 
                          throws 
                            RemoteException;

   public int read_int() 
                 throws 
                   RemoteException, 
                   DistributedIOException;

   /**
    * End of data is signalled by throwing DistributedEOFException, not by returning null.
    * RemoteReader catches it and returns -1, and copies any other array it gets into the caller's
    * buffer.
    */
   public char[] read_char_array(int length) 
                                 throws 
                                   RemoteException, 
                                   DistributedIOException,
                                   DistributedEOFException;

   public boolean ready() 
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

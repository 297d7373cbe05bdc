package com.dralavik.eds.dio;

import java.io.InputStream;
import java.rmi.RemoteException;

/**
 * Provides an interface and implementation for accessing an IDistributedInputStream interface
 * as if it were an InputStream.
 */
public class RemoteInputStream
   extends InputStream
{
   /**
    * The IDistributedInputStream interface being used.
    */
   private IDistributedInputStream is;

   /**
    * Boolean indicating if the IDistributedInputStream instance should be removed when 
    * close() is called.
    */
   private boolean               removeOnClose;

   /**
    * RemoteInputStream constructor.
    * 
    * @param is the IDistributedInputStream being employed.
    */
   public RemoteInputStream( IDistributedInputStream is )
   {
      // By default the remote bean is left alive when close() is called.
      this( is, false );
   }

   /**
    * RemoteInputStream constructor.
    * 
    * @param is the IDistributedInputStream being employed.
    * @param removeOnClose boolean indicating if the IDistributedInputStream instance
    *        should be removed whenever close() is called.
    */
   public RemoteInputStream( IDistributedInputStream is, boolean removeOnClose )
   {
      // Rejecting null here means no other method needs a null check on is.
      if ( is == null )
         throw new IllegalArgumentException();

      this.is            = is;
      this.removeOnClose = removeOnClose;
   }

   /**
    * @see java.io.InputStream#available()
    */
   public int available() 
                  throws 
                    java.io.IOException
   {
      try
      {
         return is.available();
      }
      catch( DistributedIOException die )
      {
         // Uses the bare message field, so the IOException text carries no class-name prefix. Most
         // other methods use toString() instead.
         throw new java.io.IOException( die.message );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
   }

   /**
    * @see java.io.InputStream#close()
    */
   public void close() 
               throws 
                 java.io.IOException
   {
      try
      {
         is.close();
      }
      catch( DistributedIOException die )
      {
         throw new java.io.IOException( die.message );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
      finally 
      {
         // The remove runs even when close() threw. Remove failures are swallowed so they never
         // replace the close exception that is already propagating.
         if ( this.removeOnClose )
            try 
            { 
               this.is.remove(); 
            }
            catch( Exception e ) 
            {
               // ignore since the remove is within a finally coded block.
            }
      }
   }

   /**
    * @see java.io.InputStream#mark(int)
    */
   public void mark(int readLimit)
   {
      // InputStream.mark declares no exceptions, so a remote failure here is silently dropped.
      try
      {
         is.mark(readLimit);
      }
      catch( RemoteException re )
      {
      }
   }

   /**
    * @see java.io.InputStream#markSupported()
    */
   public boolean markSupported()
   {
      // InputStream.markSupported declares no exceptions, so a remote failure is reported as no
      // mark support.
      try
      {
         return is.markSupported();
      }
      catch ( RemoteException re )
      {
         return false;
      }
   }

   /**
    * @see java.io.InputStream#read()
    */
   public int read() 
             throws 
               java.io.IOException
   {
      try
      {
         return is.read_int();
      }
      catch( DistributedIOException die )
      {
         throw new java.io.IOException( die.toString() );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
   }

   /**
    * @see java.io.InputStream#read(byte[], int, int)
    */
   public int read( byte[] b, int off, int len ) 
                throws 
                  java.io.IOException
   {
      try
      {
         // Asks the remote side for len bytes; off is applied only locally. The returned array
         // must fit in b from off, or arraycopy throws IndexOutOfBoundsException. For example,
         // with off 10 and len 100, a 40-byte reply fills b[10..49] and 40 is returned.
         byte[] data = is.read_byte_array( len );

         if ( data == null ) // No more data.
            return -1;

         // An empty reply copies nothing and returns 0.
         if ( data.length > 0 )
            System.arraycopy( data, 0, b, off, data.length );

         return data.length;
      }
      catch( DistributedIOException die )
      {
         throw new java.io.IOException( die.toString() );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
   }

   /**
    * @see java.io.InputStream#reset()
    */
   public void reset() 
               throws 
                 java.io.IOException 
   {
      try
      {
         is.reset();
      }
      catch( DistributedIOException die )
      {
         throw new java.io.IOException( die.toString() );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
   }

   /**
    * @see java.io.InputStream#skip(long)
    */
   public long skip( long n ) 
              throws 
                java.io.IOException 
   {
      try
      {
         return is.skip( n );
      }
      catch( DistributedIOException die )
      {
         throw new java.io.IOException( die.toString() );
      }
      catch ( RemoteException re )
      {
         throw new java.io.IOException( re.toString() );
      }
   }
}

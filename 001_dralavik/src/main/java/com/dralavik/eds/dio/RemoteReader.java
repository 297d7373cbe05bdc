package com.dralavik.eds.dio;

import java.io.Reader;
import java.rmi.RemoteException;

/**
 * Provides an interface and implementation for accessing an IDistributedReader interface
 * as if it were a Reader.
 */
public class RemoteReader
   extends Reader
{
   /**
    * The IDistributedReader interface being used.
    */
   private IDistributedReader  reader;

   /**
    * Boolean indicating if the IDistributedReader instance should be removed when 
    * close() is called.
    */
   private boolean             removeOnClose;

   /**
    * RemoteReader constructor.
    * 
    * @param reader the IDistributedReader being employed.
    */
   public RemoteReader( IDistributedReader reader )
   {
      // By default the remote bean is left alive when close() is called.
      this( reader, false );
   }

   /**
    * RemoteReader constructor.
    * 
    * @param reader the IDistributedReader being employed.
    * @param removeOnClose boolean indicating if the IDistributedReader instance
    *        should be removed whenever close() is called.
    */
   public RemoteReader( IDistributedReader reader, boolean removeOnClose )
   {
      // Rejecting null here means no other method needs a null check on reader.
      if ( reader == null )
         throw new IllegalArgumentException();

      this.reader        = reader;
      this.removeOnClose = removeOnClose;
   }

   /**
    * @see java.io.Reader#Reader(java.lang.Object)
    */
   public RemoteReader( IDistributedReader reader, Object lock ) 
   {
      // Reader synchronizes on this lock object instead of on this. removeOnClose keeps its
      // default false, so this form never removes the bean on close.
      super( lock );
      
      if ( reader == null )
         throw new IllegalArgumentException();

      this.reader = reader;
   }

   /**
    * @see java.io.Reader#close()
    */
   public void close() 
               throws 
                 java.io.IOException
   {
      try
      {
         reader.close();
      }
      catch( DistributedIOException die )
      {
         // toString() keeps the DistributedIOException class name at the front of the IOException
         // text.
         throw new java.io.IOException( die.toString() );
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
               this.reader.remove(); 
            }
            catch( Exception e ) 
            {
               // ignore since the remove is within a finally coded block.
            }
      }
   }

   /**
    * @see java.io.Reader#mark(int)
    */
   public void mark( int readAheadLimit ) 
              throws 
                java.io.IOException
   {
      try
      {
         reader.mark( readAheadLimit );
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
    * @see java.io.Reader#markSupported()
    */
   public boolean markSupported()
   {
      // Reader.markSupported declares no exceptions, so a remote failure is reported as no mark
      // support.
      try
      {
         return reader.markSupported();
      }
      catch ( RemoteException re )
      {
         return false;
      }
   }
      
   /**
    * @see java.io.Reader#read()
    */
   public int read() 
             throws 
               java.io.IOException 
   {
      try
      {
         return reader.read_int();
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
    * @see java.io.Reader#read(char[], int, int)
    */
   public int read( char[] cbuf, 
                    int    off, 
                    int    len ) 
            throws 
              java.io.IOException
   {
      try
      {
         // Asks the remote side for len chars; off is applied only locally. The reply must fit in
         // cbuf from off, or arraycopy throws IndexOutOfBoundsException. For example, with off 0
         // and len 50, a 20-char reply fills cbuf[0..19] and 20 is returned.
         char[] chars = reader.read_char_array( len );
         
         // An empty reply copies nothing and returns 0, which is not end of stream.
         if ( chars.length > 0 )
         {
            // copy chars to cbuf
            System.arraycopy( chars, 0, cbuf, off, chars.length );
         }

         return chars.length;
      }
      catch ( DistributedEOFException deofe )
      {
         // end of file reached
         return -1;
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
    * @see java.io.Reader#ready()
    */
   public boolean ready() 
                 throws 
                   java.io.IOException
   {
      try
      {
         return reader.ready();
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
    * @see java.io.Reader#reset()
    */
   public void reset() 
               throws 
                 java.io.IOException 
   {
      try
      {
         reader.reset();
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
    * @see java.io.Reader#skip(long)
    */
   public long skip( long n ) 
              throws 
                java.io.IOException
   {
      try
      {
         return reader.skip( n );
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

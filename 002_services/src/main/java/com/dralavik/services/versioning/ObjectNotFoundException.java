package com.dralavik.services.versioning;

/**
 * A checked exception, so callers must catch or declare it.
 */
public class ObjectNotFoundException extends java.lang.Exception
{
   /**
    The Object could not be found.
   */
   public ObjectNotFoundException()
   {   super() ;
   }

   /**
    The Object could not be found.
    @param: reason, a String describing the reason why the object could not be found
   */
   public ObjectNotFoundException(String reason)
   {   super(reason) ;
   }
}

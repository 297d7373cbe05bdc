package com.dralavik.services.application;

/**
 * This exception is thrown when an application is invalid
 * 
 * 
 * 
 */
public class InvalidAppException
	extends
		Exception
{
	public InvalidAppException()
	{
	}

	public InvalidAppException (String message)
	{
		super (message);
	}
	
	/**
	 * Keeps only the cause's message, not the cause, so getCause returns null.
	 */
	public InvalidAppException (Throwable cause)
	{
		super (cause.getMessage ());
	}	
}

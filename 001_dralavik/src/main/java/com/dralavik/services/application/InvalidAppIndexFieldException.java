package com.dralavik.services.application;

/**
 * This exception is thrown when invalid index field values
 * were supplied for an application
 * 
 * 
 * 
 */
public class InvalidAppIndexFieldException
	extends
		Exception
{
	/**
	 * The message stays null here, unlike InvalidAppVolException, which uses an empty string.
	 */
	public InvalidAppIndexFieldException()
	{
	}

	public InvalidAppIndexFieldException (String message)
	{
		super (message);
	}
}

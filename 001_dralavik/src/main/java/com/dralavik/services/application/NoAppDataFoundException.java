package com.dralavik.services.application;

/**
 * This exception is thrown when a data query is unable to find
 * any data
 * 
 * 
 * 
 */
public class NoAppDataFoundException
	extends
		Exception
{
	public NoAppDataFoundException()
	{
	}

	/**
	 * IDataSourceFactory swallows this exception while reloading its application cache.
	 */
	public NoAppDataFoundException (String message)
	{
		super (message);
	}
}

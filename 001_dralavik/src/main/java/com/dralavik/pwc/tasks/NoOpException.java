package com.dralavik.pwc.tasks;

public class NoOpException extends Exception 
{	
	/**
	 * NoOpException constructor.
	 */
	public NoOpException() 
	{
		// Uses an empty message, so getMessage() is never null here.
		this("");
	}

	/**
	 * NoOpException constructor.
	 * @param reason java.lang.String
	 */
	public NoOpException(java.lang.String reason) 
	{
		super(reason);
	}
}

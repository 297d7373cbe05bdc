package com.dralavik.pwc.tasks;

public class NoTaskDataFoundException extends Exception 
{	
	/**
	 * NoTaskDataFoundException constructor.
	 */
	public NoTaskDataFoundException() 
	{
		// Unlike the sibling exceptions, this form leaves the message null.
		super();
	}

	/**
	 * NoTaskDataFoundException constructor.
	 * @param reason java.lang.String
	 */
	public NoTaskDataFoundException(java.lang.String reason) 
	{
		super(reason);
	}
}

package com.dralavik.pwc.tasks;

public class InvalidTaskConfigException extends Exception 
{
	/**
	 * InvalidTaskConfigException constructor.
	 */
	public InvalidTaskConfigException() 
	{
		// Uses an empty message, so getMessage() is never null here.
		this("");
	}

	/**
	 * InvalidTaskConfigException constructor.
	 * @param reason java.lang.String
	 */
	public InvalidTaskConfigException(String reason) 
	{
		super(reason);
	}

}

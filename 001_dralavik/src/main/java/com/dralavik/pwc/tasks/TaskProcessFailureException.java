package com.dralavik.pwc.tasks;

public class TaskProcessFailureException extends Exception 
{
	/**
	 * TaskProcessFailureException constructor.
	 */
	public TaskProcessFailureException() 
	{
		// Uses an empty message, so getMessage() is never null here.
		this("");
	}

	/**
	 * TaskProcessFailureException constructor.
	 * @param reason java.lang.String
	 */
	public TaskProcessFailureException(String reason) 
	{
		super(reason);
	}
}

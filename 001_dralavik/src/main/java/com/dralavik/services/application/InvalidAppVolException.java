package com.dralavik.services.application;

/**
 * This exception is thrown when an application volume is invalid
 * 
 * 
 * 
 */
public class InvalidAppVolException
	extends
		Exception
{
	public InvalidAppVolException()
	{
		// Passes an empty message, so getMessage never returns null for this form.
		this("");
	}

	public InvalidAppVolException (String message)
	{
		super(message);
	}
}

package com.dralavik.pwc;

// EXCEPTION THROWN WHEN NO VALID DATA IS FOUND DURING A SEARCH OPERATION
public class NoJobDataFoundException 
	extends Exception
{
	/**
	 * Carries an optional message and never a cause.
	 */
	public NoJobDataFoundException() {}
	public NoJobDataFoundException(String msg) { super(msg); }
}

package com.dralavik.pwc;

// EXCEPTION THROWN WHEN NO VALID DATA IS FOUND DURING AN INSERT, SEARCH OR UPDATE OPERATION
public class InvalidInputDataException 
	extends Exception
{
	public InvalidInputDataException() {}
	public InvalidInputDataException(String msg) { super(msg); }
	/**
	 * Keeps only the message of t, not t as the cause, so getCause() stays null. A null t throws
	 * NullPointerException.
	 */
	public InvalidInputDataException(Throwable t) { super(t.getMessage()); }
}

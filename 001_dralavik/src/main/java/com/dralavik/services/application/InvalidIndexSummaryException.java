package com.dralavik.services.application;

/**
 * This exception is thrown when invalid IndexSummary table ref
 * is supplied in a document query operation
 * 
 * 
 * 
 */
public class InvalidIndexSummaryException
	extends
		Exception
{
	public String message;

	public InvalidIndexSummaryException()
	{
		this("");
	}

	public InvalidIndexSummaryException (String message)
	{
		// The message is kept in this field, not passed to Exception, so getMessage returns null
		// while toString returns this text.
		this.message = message;
	}

	public String toString()
	{
		return message;
	}
}

package com.dralavik.services.application;

/**
 * The InvalidDocIdException is an exception thrown if an invalid doc id value is received.
 * 
 * 
 * 
 */
public class InvalidDocIdException
	extends
		Exception
{
	/**
	 * XMLDocId throws this form, so the message is null.
	 */
	public InvalidDocIdException()
	{
	}

	public InvalidDocIdException (String message)
	{
		super (message);
	}
}

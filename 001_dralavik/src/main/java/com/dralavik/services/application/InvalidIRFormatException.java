package com.dralavik.services.application;

/**
 * This exception is thrown if the IR File format is invalid
 * 
 * 
 * 
 */
public class InvalidIRFormatException
	extends
		Exception
{
	/**
	 * Creates an InvalidIRFormatException object 
	 */
	public InvalidIRFormatException()
	{
	}

	/**
	 * Creates an InvalidIRFormatException object with message
	 */
	public InvalidIRFormatException (String message)
	{
		// IRFileFormat.validateHeader throws this when the header's date reference yields no
		// format.
		super (message);
	}
}

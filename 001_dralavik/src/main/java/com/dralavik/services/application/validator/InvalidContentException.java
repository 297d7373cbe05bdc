/*
 * Checked exception carrying an optional detail message.
 */
package com.dralavik.services.application.validator;

public class InvalidContentException extends java.lang.Exception 
{
	public InvalidContentException ()
	{
		super ();
	}

	public InvalidContentException ( String str )
	{
		super (str);
	}
}

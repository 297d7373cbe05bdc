package com.dralavik.services.publishing;

/**
 * <p>Title: ( PublishException )</p>
 * <p>Description: Exception that can be thrown by the Files To Dralavik 
 *                 wizard components or any other component of the system 
 * </p>
 *
 */

public class PublishException extends Exception {

	public PublishException() {
		super("Exception occured while publishing");
	}

	public PublishException(String excepMsg) {
		super(excepMsg);
	}

	/**
	 * source must not be null, since its class name goes into the message, e.g. "Exception
	 * occurred in com.x.Foo: bad input".
	 */
	public PublishException(Object source, String excepMsg) {
		super("Exception occurred in " + source.getClass().getName() + ": " + excepMsg);
	}
}

package com.dralavik.services.application;

/**
 *  This is an Exception thrown by data source objects.
 */
public class DataSourceException extends java.lang.Exception {
	public DataSourceException() {
		super();
	}

	/**
	 * caller must not be null, because its class name prefixes the message.
	 */
	public DataSourceException(Object caller, String msg) {
		super(
			"Exception occurred in " + caller.getClass().getName() + ": " + msg);
	}

	public DataSourceException(String msg) {
		super(msg);
	}
}

package com.dralavik.sql;

/**
 * A failure while reading or writing the database; the message names the class of its source.
 */
public class DataAccessException extends Exception {

	public DataAccessException(Object source, String msg) {
		super("Exception occurred in " + source.getClass().getName() + ": " + msg);
	}

	public DataAccessException(Object source, String msg, Throwable cause) {
		super("Exception occurred in " + source.getClass().getName() + ": " + msg, cause);
	}
}

package com.dralavik.sql.sproc;

/**
 * A query or procedure found no data.
 */
public class NoDataFoundException extends Exception {

	public NoDataFoundException() {
		super();
	}

	public NoDataFoundException(String msg) {
		super(msg);
	}
}

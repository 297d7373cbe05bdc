package com.dralavik.services.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes failures to the log.
 */
public final class Log {

	private static final Logger LOGGER = Logger.getLogger("com.dralavik.services");

	private Log() {
	}

	/**
	 * Logs e under the message catalog id and number.
	 */
	public static void logException(String catalogId, int messageNumber, Exception e) {
		LOGGER.log(Level.SEVERE, catalogId + "-" + messageNumber, e);
	}
}

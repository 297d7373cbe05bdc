package com.dralavik.fs.logging;

import com.dralavik.fs.util.StringParam;

/**
 * The type of a log message.
 */
public final class MessageType extends StringParam {

	public static final MessageType ACTIVITY = new MessageType("ACTIVITY");

	public MessageType(String messageTypeStr) {
		super(messageTypeStr);
	}
}

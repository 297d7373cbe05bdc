package com.dralavik.fs.logging;

import com.dralavik.fs.util.StringParam;

/**
 * The detail level of a log message.
 */
public final class DetailLevel extends StringParam {

	public static final DetailLevel NONE = new DetailLevel("NONE");

	public DetailLevel(String detailLevelStr) {
		super(detailLevelStr);
	}
}

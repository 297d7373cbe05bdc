package com.dralavik.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Reads the calling bean's environment entries under java:comp/env. An entry's name is the
 * setting's name with "_" for "." (the form AccountUtils.loadEnvBindings turns back).
 */
public final class Env
{
	private Env()
	{
	}

	/**
	 * A missing entry throws NamingException.
	 */
	public static boolean getBooleanValue(String name)
		throws NamingException
	{
		Object value = new InitialContext().lookup("java:comp/env/" + name.replace('.', '_'));

		return Boolean.valueOf(value.toString()).booleanValue();
	}
}

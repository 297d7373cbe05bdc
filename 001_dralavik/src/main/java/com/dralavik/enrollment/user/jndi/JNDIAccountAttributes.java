/*
 * Holds shared string constants that name account attributes and parameter prefixes for JNDI
 * account entries, so callers use one definition of each key.
 */
package com.dralavik.enrollment.user.jndi;

public interface JNDIAccountAttributes {

	public static final String JNDI_DN = "dn";
	public static final String JNDI_UID = "uid";
	public static final String JNDI_USER_PASSWORD  = "userPassword";
		
	public static final String PARAM_PREFIX = "dralavik__";
	public static final String AUTH_PARAM_PREFIX = "auth__";
	public static final String JNDI_DDN = "ddn";
	public static final String JNDI_ACCOUNT_NUMBER = "accountNumber";
	public static final String JNDI_USER_EMAIL = "mail";
	
}

package com.dralavik.enrollment;

/**
 * Interface used to describe enrollment constants for the model properties.
 *
 *
 */
public interface EnrollmentConstants {
  /**
   * These are property keys, not values, unless a value is stated.
   */
  public static final String ENROLL_MODEL = "EnrollModel";// Used to identify the enrollment model.

  public static final String ACCESS_TYPE = "AccessType";// Used to identify the type of access to the data resource.
  /**
   * The access type values are file names; the default below is the user file.
   */
  public static final String ACCESS_TYPE_USER = "dralavik.xml";
  public static final String ACCESS_TYPE_ADMIN = "admin.xml";
  public static final String ACCESS_TYPE_DEFAULT = ACCESS_TYPE_USER;

  public static final String ACCOUNT_CLASS = "AccountClass";// Used to describe the Account type that the enrollment model will be using.
  public static final String ACCOUNT_RESOLVER_CLASS = "AccountResolverClass";

  public static final String AUTHENTICATION_KEY = "Authentication.name";
  public static final String ADMISSION_KEY = "Admission.name";
  public static final String ACCOUNT_KEY = "Account.name";
  public static final String ACCOUNT_RESOLVER_KEY = "AccountResolver.name";// Identifies the AccountResolver object for resolving account names to distinguished names.

  /**
   * Prefix for component environment lookups, the same one used in the ledger factory's literal.
   */
  public static final String ENV_ROOT = "java:comp/env";

  public static final String DEBUG_KEY = "com.dralavik.enrollment.user.debug";
  public static final String IMPL_KEY = "accountImpl";

  public static final String CONTEXT_ROOT_KEY = "contextRoot";

  /**
   * Property key under which the search count limit is configured; it is not the limit itself.
   */
  public static final String SEARCH_COUNT_LIMIT = "com.dralavik.enrollment.searchCountLimit";

  /**
   * SimpleDateFormat pattern with a 24-hour clock and no time zone.
   */
  public static final String DATE_FORMAT = "yyyyMMdd HH:mm:ss";
  /**
   * Written in the DATE_FORMAT layout, so it parses with that pattern.
   */
  public static final String NULL_DATE_STRING = "19000101 00:00:00";
}

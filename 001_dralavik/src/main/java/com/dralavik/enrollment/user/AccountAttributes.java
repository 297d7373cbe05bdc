/*
 * Collects the attribute names for account data as shared string constants. Interface fields are
 * implicitly public, static and final, so any class can read them qualified or inherit them
 * unqualified by implementing the interface. The string value, not the constant's name, is the key
 * actually used.
 */
package com.dralavik.enrollment.user;

// Attribute names
public interface AccountAttributes
{
  /**
   * Changing a value here changes the key for every user of the constant at once. Data already
   * stored under the old string is not renamed.
   */
  public static final String USER_ID                        = "UserId";
  public static final String PASSWORD                       = "Password";
  public static final String EMAIL_ADDRESS                  = "EmailAddress";
  public static final String FIRST_NAME                     = "FirstName";
  public static final String LAST_NAME                      = "LastName";
  public static final String DDN                            = "DDN";
  public static final String EBP_ENROLL_STATUS              = "EBPEnrollStatus";
  public static final String ENROLL_BATCH_STATUS            = "EnrollBatchStatus";
  public static final String NOTIFY_BATCH_STATUS            = "NotifyBatchStatus";

  // ----- Biller specific attribute names -----
  public static final String ACCOUNT_NUMBER                 = "AccountNumber";
  public static final String ACCOUNT_ENROLL_STATUS          = "AccountEnrollStatus";
  public static final String ACCOUNT_ENROLL_ERROR           = "AccountEnrollError";
  public static final String ACCOUNT_ENROLL_MESSAGE         = "AccountEnrollMessage";
  public static final String ACCOUNT_ENROLL_NOTIFY_STATUS   = "AccountEnrollNotifyStatus";
  public static final String CHECK_ROUTING_NUMBER           = "CheckRoutingNumber";
  public static final String CHECK_ACCOUNT_NUMBER           = "CheckAccountNumber";
  public static final String CHECK_ACCOUNT_NAME             = "CheckAccountName";
  public static final String CHECK_ACCOUNT_TYPE             = "CheckAccountType";
  public static final String CHECK_USAGE                    = "CheckUsage";
  /**
   * The payment group mirrors the account group. Status, error, message and notify status each
   * have a counterpart, and PAYMENT_ENROLL_DATE is the only one without an account match.
   */
  public static final String PAYMENT_ENROLL_STATUS          = "PaymentEnrollStatus";
  public static final String PAYMENT_ENROLL_DATE            = "PaymentEnrollDate";
  public static final String PAYMENT_ENROLL_ERROR           = "PaymentEnrollError";
  public static final String PAYMENT_ENROLL_MESSAGE         = "PaymentEnrollMessage";
  public static final String PAYMENT_ENROLL_NOTIFY_STATUS   = "PaymentEnrollNotifyStatus";

  public static final String SECURE_URL                     = "SecureURL";
}

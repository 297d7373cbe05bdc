/*
 * Remote business interface whose callers check a message's recipients, sender, copies and
 * subject, then record the delivery outcome as an int code.
 */
package com.dralavik.tasks.mns;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * IMailAuditor
 *  Remote interface of the mail auditor bean, used to validate and log
 *  email deliveries.
 */
public interface IMailAuditor extends EJBObject
{
  /**
   * Outcome codes for the resultCode argument of log; the int parameter does not restrict callers
   * to these four values.
   */
  public static final int SUCCESSFUL_DELIVERY = 1;
  public static final int FAILED_DELIVERY = 2;
  public static final int ABORTED_DELIVERY = 3;
  public static final int SKIPPED_DELIVERY = 4;
  public static final String ENV_CHECK_FOR_ACCT_NUM  = "CheckForAccountNumber";
  public static final String ENV_EMAIL_START_TEXT    = "EmailStartText";
  public static final String ENV_EMAIL_END_TEXT      = "EmailEndText";
  boolean validate( String to, String from, String[] cc, String subject ) 
    throws RemoteException;
  void log( int resultCode, String to, String from, String[] cc, String subject )
    throws RemoteException;
}

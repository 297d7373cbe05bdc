/*
 * Checked exception declared by every ILedger operation, with an optional message.
 */
package com.dralavik.accountdomain;

public class LedgerException extends Exception
{
  public LedgerException()
  {
    super();
  }

  public LedgerException(String msg)
  {
    super(msg);
  }
}

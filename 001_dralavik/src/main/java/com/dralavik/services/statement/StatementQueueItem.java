/*
 * Serializable carrier for one document-id queue entry. Its fields match the columns
 * GET_DOCID_QUEUE selects, plus the queue id, and all of them are public and mutable.
 */
package com.dralavik.services.statement;

import java.io.Serializable;

public class StatementQueueItem implements Serializable
{

  public long queueId;
  public long docidCatalogId;
  public long dvn;
  public String docid;
  public String account;
  public String accountAttribute;
  public int failureCount;
  /**
   * Left at 0 by the seven-argument constructor; the eight-argument form delegates to it, then
   * sets this field.
   */
  public int isLast;

  public StatementQueueItem(long queueId, long docidCatalogId, long dvn,
          String docid, String account, String accountAttribute,
          int failureCount) {
    this.queueId = queueId;
    this.docidCatalogId = docidCatalogId;
    this.dvn = dvn;
    this.docid = docid;
    this.account = account;
    this.accountAttribute = accountAttribute;
    this.failureCount = failureCount;
  }
  
  public StatementQueueItem(long queueId, long docidCatalogId, long dvn,
          String docid, String account, String accountAttribute,
          int failureCount, int isLast) {
    this(queueId, docidCatalogId,dvn, docid, account,accountAttribute,
             failureCount);
    this.isLast = isLast;
  }

  /**
   * Prints every field in declaration order, with isLast shown as its raw int.
   */
  public String toString() {
    return "{queue_id: "+queueId+"; "+
      "docidCatalogId: "+docidCatalogId+"; "+
      "dvn: "+dvn+"; "+
      "docid: "+docid+"; "+
      "account: "+account+"; "+
      "accountAttribute: "+accountAttribute+"; "+
      "failureCount: "+failureCount+"; "+
      "isLast: "+isLast;
  }
}

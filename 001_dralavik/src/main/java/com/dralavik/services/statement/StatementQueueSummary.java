/*
 * Serializable per-queue tally holding total, done, failed and skipped counts for one queue,
 * together with its catalog id and dvn.
 */
package com.dralavik.services.statement;

import java.io.Serializable;

public class StatementQueueSummary implements Serializable
{

  public long queueId;
  public long docidCatalogId;
  public long dvn;
  /**
   * No code here checks that the done, failed and skipped counts add up to totalCount.
   */
  public int totalCount;
  public int doneCount;
  public int failedCount;
  public int skippedCount;
  
  /**
   * Leaves every field at 0 until it is set through the public fields.
   */
  public StatementQueueSummary(){}

  public StatementQueueSummary(long queueId, long docidCatalogId, long dvn,
          int totalCount, int doneCount, int failedCount,int skippedCount)
  {
    this.queueId = queueId;
    this.docidCatalogId = docidCatalogId;
    this.dvn = dvn;
    this.totalCount = totalCount;
    this.doneCount = doneCount;
    this.failedCount = failedCount;
    this.skippedCount = skippedCount;
  }
  
  

  /**
   * Lists every field in declaration order, in the same style as StatementQueueItem.toString.
   */
  public String toString()
  {
    return "{queue_id: "+queueId+"; "+
      "docidCatalogId: "+docidCatalogId+"; "+
      "dvn: "+dvn+"; "+
      "totalCount: "+totalCount+"; "+
      "doneCount: "+doneCount+"; "+
      "failedCount: "+failedCount+"; "+
      "skippedCount: "+skippedCount;
      
      
  }
}

/*
 * Serializable holder, with public mutable fields, for one document-id catalog entry; toString
 * prints every field.
 */
package com.dralavik.services.statement;

import java.io.Serializable;
import java.util.Date;

public final class DDNDocidCatalog implements Serializable {

  public long id;
  public long ddnVolNum;
  public String volType;
  public long docidIndex;
  public long docidCount;
  public String ddn;
  public String source;
  public String destination;
  /**
   * Epoch milliseconds, as passed to java.util.Date in toString.
   */
  public long createDateTime;
  public long expireDateTime;

  public String toString() {
    // Each timestamp appears twice: once as a Date string in the JVM's default time zone, then as
    // the raw millisecond number.
    return "{"
    + "ID =" + id
    + ", DDN Vol Num=" + ddnVolNum
    + ", VolType=" + volType
    + ", DocidIndex=" + docidIndex
    + ", DocidCount=" + docidCount
    + ", DDN=" + ddn
    + ", Source=" + source
    + ", Destination=" + destination
    + ", Created At=" + new Date(createDateTime)
    + "(" + createDateTime + ")"
    + ", Expired At=" + new Date(expireDateTime)
    + "(" + expireDateTime + ")"
    + "}";
  }

}

package com.dralavik.services.application;

import java.io.Serializable;
import java.util.Date;

/**
 *  This is a class representing a DDN Docid Catalog entry for an app.
 */
public final class DDNDocidCatalog implements Serializable {

    /**
     * A plain holder with public fields and no getters. Callers fill every field.
     */
    public long ddnVolNum;
    public String volType;
    public long docidIndex;
    public long docidCount;
    public String ddn;  
    public String source; 
    public String destination;    
    public long createDateTime;
    public long expireDateTime;

    
    
    /**
     * Returns a String representing this catalog entry.
     * @return the entry as a String
     */
    public String toString() {
        // Times are epoch milliseconds, as AppVolObject's toString treats them. An unset 0 prints
        // as the epoch start.
        return "{DDN Vol Num=" + ddnVolNum +
               ", VolType=" + volType +
               ", DocidIndex=" + docidIndex +
               ", DocidCount=" + docidCount +
               ", DDN=" + ddn +
               ", Source=" + source +
               ", Destination=" + destination +
               ", Created At=" + new Date(createDateTime) + "(" + createDateTime + ")" +
               ", Expired At=" + new Date(expireDateTime)  + "(" + expireDateTime + ")" +"}";
    }
}

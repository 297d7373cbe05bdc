package com.dralavik.services.application;

import java.io.Serializable;
import java.util.Date;

/**
 *  This is a class representing an IR file registry entry for an app.
 */
public final class AppVolObject implements Serializable {

    /**
     * Fields are public and set directly by callers. There is no constructor, so unset times stay
     * 0.
     */
    public long ddnVolNum;
    public String ddn;	
    public String source; 
    public String destination;    
    public long docCount;    
    public long createDateTime;
    public long expireDateTime;
    public long acceptDateTime;
    public long rejectDateTime;

    public long getDDNVolNum() {
        return ddnVolNum;
    }
    
    /**
     * Returns the DDN name
     * @return the DDN
     */
    public String getDDN() {
        return ddn;
    }
    
    /**
     * Returns the name of the source log.
     * @return the name of the source log
     */
    public String getSource() {
        return source;
    }
    
    /**
     * Returns the name of the destination log.
     * @return the name of the destination log
     */
    public String getDestination() {
        return destination;
    }
    
    /**
     * Returns the document count of this IR file entry.
     * @return the document count
     */
    public long getDocCount() {
        return docCount;
    }

    /**
     * Returns the create date and time of this IR file entry.
     * @return the create time, represented as a long.
     */
    public long getCreateDateTime() {
        return createDateTime;
    }
    
    /**
     * Returns the expiration date time of this IR file entry.
     * @return the expiration time, represented as a long.
     */
    public long getExpireDateTime() {
        return expireDateTime;
    }

    /**
     * Returns the accept datetime of this IR file.
     * @return accept datetime
     */
    public long getAcceptDateTime() {
        return acceptDateTime;
        
    }
    
    /**
     * Returns the reject datetime of this IR file.
     * @return reject datetime
     */
    public long getRejectDateTime() {
        return rejectDateTime;
        
    }

    /**
     * Returns a String representing this IR file entry.
     * @return the entry as a String
     */
    public String toString() {
        // Times are treated as epoch milliseconds by new Date(long). An unset 0 prints as the
        // epoch start in the default time zone.
        return "{DDN Vol Num=" + ddnVolNum +
               ", DDN=" + ddn +
               ", Source=" + source +
               ", Destination=" + destination +
               ", DocCount=" + docCount +
               ", Created At=" + new Date(createDateTime) + "(" + createDateTime + ")" +
               ", Expired At=" + new Date(expireDateTime)  + "(" + expireDateTime + ")" +
               ", Accepted At=" + new Date(acceptDateTime) + "(" + acceptDateTime + ")" +
               ", Rejected At=" + new Date(rejectDateTime) + "(" + rejectDateTime + ")" +"}";
    }
}

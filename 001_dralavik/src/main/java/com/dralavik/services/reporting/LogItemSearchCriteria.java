/*
 * Describes a log search: the fields shared with LogItem come from LogItemSearchable, and this
 * class adds lists of message and sub types, a date range and a sort order. The constructor fills
 * every field, so a caller sets only the parts it needs; each setter swaps in the new value and
 * returns the old one. Arrays and dates are stored as the references passed in, so later changes
 * to a passed array show up in the criteria.
 */
package com.dralavik.services.reporting;

import com.dralavik.fs.logging.DetailLevel;
import com.dralavik.fs.logging.MessageType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

public class LogItemSearchCriteria extends LogItemSearchable {

    private MessageType msgTypes[];
    private String subTypes[];
    private Date dateRangeStart;
    private Date dateRangeEnd;
    private FieldType sortOrder[];


    /**
     * By default the detail level is DetailLevel.NONE, the source host is the
     * local host, the string fields are empty, the message and sub types are
     * empty arrays, both ends of the date range are a Date with the time set
     * to zero milliseconds, and the sort order is FieldType.TIME_STAMP.
     */
    public LogItemSearchCriteria() {
        detailLevel = DetailLevel.NONE;
        // If the local host cannot be resolved, the exception is dropped and sourceHost stays
        // null, so construction still succeeds.
        try {
            sourceHost = InetAddress.getLocalHost();
        } catch (UnknownHostException uhe) {
        }
        sourceObject = "";
        userId = "";
        activityType = new ActivityType("");
        msgTypes = new MessageType[0];
        subTypes = new String[0];
        dateRangeStart = new Date(0);
        // Both ends start as the same Date object, so changing that object through either getter
        // moves both ends; setRangeStart or setRangeEnd replaces just one of them.
        dateRangeEnd = dateRangeStart;
        sortOrder = new FieldType[1];
        sortOrder[0] = FieldType.TIME_STAMP;
    }

    public MessageType[] setMessageTypes(MessageType msgTypes[]) {
        MessageType previous[] = this.msgTypes;
        this.msgTypes = msgTypes;
        return previous;
    }

    public String[] setSubTypes(String subTypes[]) {
        String previous[] = this.subTypes;
        this.subTypes = subTypes;
        return previous;
    }

    public Date setRangeStart(Date date) {
        Date previous = this.dateRangeStart;
        this.dateRangeStart = date;
        return previous;
    }

    public Date setRangeEnd(Date date) {
        Date previous = this.dateRangeEnd;
        this.dateRangeEnd = date;
        return previous;
    }

    public FieldType[] setSortOrder(FieldType[] order) {
        FieldType previous[] = this.sortOrder;
        this.sortOrder = order;
        return previous;
    }

    public MessageType[] getMessageTypes() {
        return msgTypes;
    }

    public String[] getSubTypes() {
        return subTypes;
    }

    public Date getRangeStart() {
        return dateRangeStart;
    }

    public Date getRangeEnd() {
        return dateRangeEnd;
    }

    public FieldType[] getSortOrder() {
        return sortOrder;
    }

    /**
     * Builds the text field by field; message types and sort order are joined with commas, and a
     * null or empty array prints as empty brackets.
     */
    public String toString() {
        StringBuffer me = new StringBuffer();
        me.append("LogItemSearchCriteria@").append(Integer
            .toHexString(this.hashCode())).append("={ ");

        me.append("[msgTypes=");
        if (msgTypes != null && msgTypes.length > 0) {
            // Calls toString on each element, so a null entry inside a non-empty array throws
            // NullPointerException.
            me.append(msgTypes[0].toString());
            for (int i = 1; i < msgTypes.length; i++)
                me.append(",").append(msgTypes[i].toString());
        }
        me.append("]");

        me.append(", [detailLevel=").append(detailLevel);
        me.append("]");

        me.append(", [sourceHost=").append(sourceHost);
        me.append("]");

        me.append(", [sourceObject=").append(sourceObject);
        me.append("]");

        me.append(", [userId=").append(userId);
        me.append("]");

        me.append(", [activityType=").append(activityType);
        me.append("]");

        // Prints the range as start,end using Date.toString.
        me.append(", [dateRange=").append(dateRangeStart).append(",")
        .append(dateRangeEnd);
        me.append("]");

        me.append(", [sortOrder=");
        if (sortOrder != null && sortOrder.length > 0) {
            me.append(sortOrder[0].toString());
            for (int i = 1; i < sortOrder.length; i++)
                me.append(",").append(sortOrder[i].toString());
        }

        me.append("] }");
        return me.toString();
    }
}

/*
 * Holds one log record: the fields shared with search criteria come from LogItemSearchable, and
 * this class adds message type, sub type, timestamp and message text. A new item is stamped with
 * the local host address and the current time, and each setter returns the value it replaced.
 * Static helpers check or cut message length against LogItemParams, and turn a serializable object
 * into a Base64 string and back.
 */
package com.dralavik.services.reporting;

import com.dralavik.fs.logging.MessageType;
import com.dralavik.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

public class LogItem extends LogItemSearchable {

    private MessageType msgType;
    private String subType;
    private Date timestamp;
    private String message;


    /**
     * Fails with UnknownHostException when the local host cannot be resolved, because init looks
     * it up.
     */
    public LogItem()
        throws UnknownHostException {
        init();
    }

    /**
     * Returns the value being replaced; msgType is null until this is first called.
     */
    public MessageType setMessageType(MessageType msgType) {
        MessageType previous = this.msgType;
        this.msgType = msgType;
        return previous;
    }

    public String setSubType(String subType) {
        String previous = this.subType;
        this.subType = subType;
        return previous;
    }

    public Date setTimestamp(Date timestamp) {
        Date previous = this.timestamp;
        this.timestamp = timestamp;
        return previous;
    }

    public String setMessage(String message) {
        String previous = this.message;
        this.message = message;
        return previous;
    }

    public MessageType getMessageType() {
        return msgType;
    }

    public String getSubType() {
        return subType;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The fields printed depend on msgType, and sourceHost prints as its numeric address, or as
     * empty when it is null.
     */
    public String toString() {
        String msg = "LogItem@" + Integer.toHexString(this.hashCode()) + "={ msgType=";
        String shost = sourceHost == null ? "" : sourceHost.getHostAddress();

        if (msgType == null) {
            msg += msgType + ", subType=" + (subType == null ? "" : subType)
                + ", detailLevel=" + detailLevel
                + ", sourceHost=" + shost
                + ", sourceObject=" + sourceObject
                + ", timestamp=" + timestamp
                + ", userId=" + userId
                + ", activityType=" + activityType
                + ", message=" + message + " }";
            return msg;
        }

        // Activity records print the user and activity type but leave out subType and detailLevel.
        if (msgType.equals(MessageType.ACTIVITY)) {
            msg += msgType
                + ", sourceHost=" + shost
                + ", sourceObject=" + sourceObject
                + ", timestamp=" + timestamp
                + ", userId=" + userId
                + ", activityType=" + activityType
                + ", message=" + message + " }";
            return msg;
        }

        // Any other type prints subType and detailLevel but leaves out userId and activityType.
        msg += msgType + ", subType=" + (subType == null ? "" : subType)
            + ", detailLevel=" + detailLevel
            + ", sourceHost=" + shost
            + ", sourceObject=" + sourceObject
            + ", timestamp=" + timestamp
            + ", message=" + message + " }";
        return msg;
    }

    /**
     * True for null or for text of at most getMaxMessageLength characters (2000); a 2001-character
     * message gives false.
     */
    public static boolean checkMessage(String msg) {
        if (msg != null
            && msg.length() > LogItemParams.getMaxMessageLength())
            return false;
        else
            return true;
    }

    /**
     * A 2500-character message comes back as its first 2000 characters; null and shorter text are
     * returned unchanged.
     */
    public static String truncateMessage(String msg) {
        if (msg != null
            && msg.length() > LogItemParams.getMaxMessageLength())
            return msg.substring(0, LogItemParams.getMaxMessageLength());
        else
            return msg;
    }

    private void init() throws UnknownHostException {
        sourceHost = InetAddress.getLocalHost();
        timestamp = new java.util.Date();
    }

    /**
     * Serializes the given Object and returns the String thus obtained.
     * Used for storing object content in a table by first converting to a String.
     * The return string is in BASE64 format.
     */
    public static String objectToString(Object o) throws IOException {
        ObjectOutputStream os = null;
        try {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            os = new ObjectOutputStream(bs);
            os.writeObject(o);
            // The encoded bytes become a String with the platform default charset, which
            // stringToObject reverses with getBytes.
            return new String(Base64.encode(bs.toByteArray()));
        } finally {
            // A failure while closing is caught and dropped, so it does not replace the returned
            // string or an exception already in flight.
            if (os != null)
                try {
                    os.close();
                } catch (IOException io) {
                }
        }
    }

    /**
     * Does the reverse of objectToString. Converts the String (expected to be in
     * BASE64 format) to an Object.
     */
    public static Object stringToObject(String str) throws IOException {
        ObjectInputStream is = null;
        try {
            is = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str.getBytes())));
            return is.readObject();
        } catch (ClassNotFoundException cne) {
            // A class that cannot be found on this side is reported as IOException, so callers
            // handle one exception type.
            throw new IOException(cne.toString());
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException io) {
                }
        }
    }
}

/*
 * Checked exception for a failed authorisation check in the merger; three constructors supply a
 * default, custom or class-prefixed message.
 */
package com.dralavik.services.merger;

/**
 * A data authorisation failure in the merger.
 */
public class DataAuthException extends java.lang.Exception {

    public DataAuthException() {
	super("authorization failed");
    }


    public DataAuthException(String m) {
	super(m);
    }


    /**
     * Prefixes the message with o's runtime class name, so a null o throws NullPointerException.
     */
    public DataAuthException(Object o,String m) {
	super("Exception occurred in "+o.getClass().getName()+": "+m);
    }
}

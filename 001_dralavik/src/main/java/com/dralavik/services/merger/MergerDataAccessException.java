/*
 * Checked exception for merger data-access failures; the two-argument form adds the caller's class
 * name.
 */
package com.dralavik.services.merger;

/**
 * Merger's general failing data access exception.
 */
public class MergerDataAccessException extends java.lang.Exception {

    public MergerDataAccessException() {
	super();
    }

    public MergerDataAccessException(Object o,String m) {
	super("Exception occurred in "+o.getClass().getName()+": "+m);
    }
}

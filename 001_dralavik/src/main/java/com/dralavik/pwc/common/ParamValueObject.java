package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class describes a parameter value for a task parameter. Each
// field is listed below with its corresponding type.
//
//  String value: the parameter value
//  boolean selected: true if the parameter is currently selected, or
//                    this value is the current value for a parameter.
//  boolean key: true if this parameter has an assigned process key value.
//
public final class ParamValueObject implements Serializable {
    /**
     * Defaults give an unselected, non-key value.
     */
    public String value = "";
    public boolean selected = false;
    public boolean key = false;

    /**
     * Named constants keep boolean arguments readable, e.g. new ParamValueObject(v, SELECTED,
     * NOT_KEY).
     */
    public static final boolean SELECTED = true;
    public static final boolean NOT_SELECTED = false;
    public static final boolean KEY = true;
    public static final boolean NOT_KEY = false;

    public ParamValueObject() {;}

    /**
     * Neither selected nor a key.
     */
    public ParamValueObject(String value) {
	this(value, false, false);
    }

    public ParamValueObject(String value, boolean selected, boolean key) {
	this.value = value;
	this.selected = selected;
	this.key = key;
    }

    public String toString() {
	return new StringBuffer().
	    append("{Value=").append(value).
	    append(", Selected=").append(selected).
	    append(", Key=").append(key).
	    append("}").toString();
    }    
}

/*
 * Describes one task parameter: its name, flags for required, read-only and multiple values,
 * display hints, and an array of ParamValueObject choices. The full constructor may switch isList
 * on from the values and display size. The short constructor derives isList and uses the -1
 * defaults. copy overwrites this object's fields from another, and equals compares every field
 * except values.
 */
package com.dralavik.pwc.common;

import java.io.Serializable;

//
// This class contains both the description of a parameter's value and
//  the list of choices for the parameter.
//
public final class ParamObject implements Serializable {
    public String name;
    public ParamValueObject[] values;

    public boolean required;
    public boolean readOnly;
    public boolean multiples;

    public boolean isList;
    /**
     * The no-arg constructor leaves maxChars and displaySize at 0, while the short constructor
     * sets both to -1.
     */
    public int maxChars = 0;
    public int displaySize = 0;

    public static final boolean REQUIRED = true;
    public static final boolean NOT_REQUIRED = false;
    public static final boolean READONLY = true;
    public static final boolean NOT_READONLY = false;
    public static final boolean MULTIPLES = true;
    public static final boolean NOT_MULTIPLES = false;
    public static final boolean LIST = true;
    public static final boolean NOT_LIST = false;
    public static final int DEFAULT_DISPLAY_SIZE = -1;
    public static final int DEFAULT_MAX_CHARS = -1;

    public ParamObject() {;}

    /**
     * isList is forced to true when there is more than one value and displaySize is positive; e.g.
     * three values with displaySize 5 give true even if false was passed.
     */
    public ParamObject(String name, boolean required, boolean readOnly,
		       boolean multiples, boolean isList, int maxChars, int displaySize,
		       ParamValueObject[] values) {
	this.name = name;
	this.required = required;
	this.readOnly = readOnly;
	this.multiples = multiples;
	this.values = values;
	this.isList = isList;
	this.maxChars = maxChars;
    this.displaySize = displaySize;

	// if a parameter has more than one value
	//  associated with it and a positive display size,
	//  it is a list parameter.
	if (values != null && values.length > 1 && displaySize > 0)
		this.isList = true;
    }
    
    /**
     * The caller cannot set isList: it is true only for more than one value. Because displaySize
     * is -1, the full constructor's override never fires.
     */
    public ParamObject(String name, boolean required, boolean readOnly,
		       boolean multiples, ParamValueObject[] values) {
	this(name, required, readOnly, multiples,
	     values != null && values.length > 1 ? true : false, 
		 DEFAULT_MAX_CHARS, DEFAULT_DISPLAY_SIZE, values);
    }

    public String toString() {
	String rs = new StringBuffer().append("{Param Name=").append(name).
	    append(", values=").toString();
	// values must not be null here, since the loop reads its length.
	for (int i = 0; i < values.length; i++) {
	    rs = new StringBuffer().append(rs).append(values[i].toString()).
		toString();
	}

	rs = new StringBuffer().append(rs).
	    append(", Required=").append(required).
	    append(", Read Only=").append(readOnly).
	    append(", Multiples=").append(multiples).
	    append(", isList=").append(isList).
		append(", maxChars=").append(maxChars).
		append(", displaySize=").append(displaySize).
	    append("}").toString();
	return rs;
    }

    /**
     * The values array is shared by reference, not duplicated. Returns this so the call can be
     * chained.
     */
    public ParamObject copy(ParamObject obj)
    {
	this.name = obj.name;
	this.required = obj.required;
	this.readOnly = obj.readOnly;
	this.multiples = obj.multiples;
	this.values = obj.values;
	this.isList = obj.isList;
	this.maxChars = obj.maxChars;
	this.displaySize = obj.displaySize;

	return this;
    }

    /**
     * Takes a ParamObject, so it overloads rather than overrides Object.equals, and collections
     * will not call it. name must be non-null; values are not compared.
     */
    public boolean equals(ParamObject pObj) {
	    return (this.name.equals(pObj.name) &&
	            (pObj.required == this.required) &&
	            (pObj.readOnly == this.readOnly) &&
	            (pObj.multiples == this.multiples) &&
	            (pObj.isList == this.isList) &&
	            (pObj.maxChars == this.maxChars) &&
	            (pObj.displaySize == this.displaySize));
    }
}

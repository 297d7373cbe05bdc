package com.dralavik.services.application;

import java.io.Serializable;

/**
 *  This is the regular keyword data index-field-object, with the simple,
 *    natural attributes.
 */
public final class AppIndexFieldObject implements Serializable 
{
    /**
     * After construction the fields change only through copy().
     */
    private String ddn;
    private String name;
    private int length;
    
    /**
     * Constructor for Index Field Object.
     * @param inddn the DDN for this index field object
     * @param inname name of the index field object
     * @param inlength length of the index field object
     */
    public AppIndexFieldObject(String inddn, String inname, int inlength)
        throws InvalidAppIndexFieldException
    {
        if ((inddn == null) || (inddn.length() < 1)) {
            throw new InvalidAppIndexFieldException("ddn is null");
        } else if (inddn.length() > 18) {
            throw new InvalidAppIndexFieldException("DDN : "+inddn+" too long!");
        }
        
        if ((inname == null) || (inname.length() < 1)) {
            throw new InvalidAppIndexFieldException("field name is null");
        } else if(inname.length() > 32) {
            throw new InvalidAppIndexFieldException("Field name : " + inname
                            + " too long, max. " + 32);
        } else {
            this.name = inname;
            this.ddn = inddn;
            this.length = inlength;
        }
    }
    
     /**
     * Returns the DDN for this Index Field
     */  
    public String getDDN() {
        return this.ddn;
    }    
    /**
     * Returns the name of this index field
     */    
    public String getName() {
        return this.name;
    }

    /**
     * Returns the type of this index field
     */
    public String getType( ) {
        // The type comes from the name alone: only Z_DOC_DATE maps to DATE.
        if (AppDefines.Z_DOC_DATE.equals(name))
            return AppDefines.IDXFLD_DATE;
        else
            return AppDefines.IDXFLD_STRING;
    }

    /**
     * Returns the length of this index field
     */
    public int getLength() {
        return this.length;
    }

    /** 
     * Returns the field string for this index field
     */
    public String toString() {
        return "{DDN=" + getDDN() + 
               ", Field Name=" + getName() + 
               ", Type=" + getType() +
               ", Length=" + getLength() + "}";
    }

    /**
     * Copying skips the constructor's length checks. A null argument throws a
     * NullPointerException.
     */
    public void copy(AppIndexFieldObject another) {
        this.ddn = another.getDDN();
        this.name = another.getName();
        this.length = another.getLength();
    }

    /**
     * This overloads rather than overrides equals(Object), so hash-based collections still compare
     * instances by identity. The argument must not be null.
     */
    public boolean equals(AppIndexFieldObject another) {
        boolean ddnEquals = (this.getDDN() == null)?(another.getDDN() == null):this.getDDN().equals(another.getDDN());
        boolean nameEquals = (this.getName() == null)?(another.getName() == null):this.name.equals(another.getName());
        boolean lengthEquals = (this.getLength() == another.getLength());
        return (ddnEquals && nameEquals && lengthEquals);
    }
}

package com.dralavik.services.application;

import java.io.Serializable;

/**
 *  Class for app related structures
 */
public final class AppDefines implements Serializable {

    /**
     * This class holds only constants.
     */
    public static final String HITLIST_TIMESTAMP_FORMAT = "MM-dd-yyyy";
    /** constant for 'No Ddn' */
    public static final String NULL_DDN = "null ddn";
        
    /** Constant used to identify String Fields */
    public static final String IDXFLD_STRING = "VARCHAR";
    /** Constant used to identify Date Fields */
    public static final String IDXFLD_DATE = "DATE";
    /** Constant used to identify Primary Fields */
    public static final String Z_PRIMARY = "Z_PRIMARY"; 
    /** Constant used to identify document date field */
    public static final String Z_DOC_DATE = "Z_DOC_DATE";
    /** Constant name of dralaVik document ID field */
    public static final String Z_DOC_ID = "Z_DOC_ID";
    /** Constant name of context field */
    public static final String Z_CONTEXT = "Z_CONTEXT";
    /** Constant name of ivn field */ 
    public static final String Z_IVN = "Z_IVN";
    
    /**
     * These have the same values as AbstractIRFileFormat's protected copies, which the header
     * parser actually uses. Changing one set does not change the other.
     */
    public static final String FIELD_DELIMITER = ";";
    public static final String FIELD_ATTR_DELIMITER = ":";
    public static final String COMMENT_BEGIN = "#";
    
    /** Constant for use with field status to indicate a regular (ordinary) field */
    public static final int FIELD_STATUS = 0;
    /** Constant for use with field status to indicate a Primary Key field */
    public static final int Z_PRIMARY_STATUS = 1;
    /** Constant for use with field status to indicate a Document ID field */
    public static final int Z_DOC_ID_STATUS = 3;
    /** Constant for use with field status to indicate a Document Date field */
    public static final int Z_DOC_DATE_STATUS = 4;
    /** Constant for use with field status to indicate a Context field */
    public static final int Z_CONTEXT_STATUS = 5;


    public static final String APP_PATH = "AppProfiles";            //application profiles directory name

    public static final String INPUT_PATH = "Input";            //input directory name

    public static final String OUTPUT_PATH = "Output";         //output directory name

    public static final String DATA_PATH = "Data";              //data directory name

    public static final String STORE_PATH = "Store";  //store directory name
    
}

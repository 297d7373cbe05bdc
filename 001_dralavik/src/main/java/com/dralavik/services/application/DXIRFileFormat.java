/*
 * Supplies the header check that the inherited constructor runs on the first non-empty line of the
 * file. The header is parsed into fields under the placeholder DDN. The first field must be named
 * Z_DOC_ID and no field name may appear twice; every failure throws rather than returning false.
 */
package com.dralavik.services.application;

import java.util.HashMap;

/**
 *  DXFormat processing.
 */
public class DXIRFileFormat extends AbstractIRFileFormat {

    private static final String DOCID = "Z_DOC_ID";

    public DXIRFileFormat(String inname) throws InvalidIRFormatException {
        super(inname);
    }

    protected boolean validateHeader(String lineIR)
        throws InvalidIRFormatException {

        // getAppFields throws InvalidIRFormatException when a field lacks four colon-separated
        // parts, has a non-numeric length or a name over 32 characters.
        AppIndexFieldObject[] appIndexFields = getAppFields(AppDefines.NULL_DDN, lineIR);
        // A header of just "#" yields an empty array and lands in the else branch.
        if ((appIndexFields != null) && (appIndexFields.length > 0)) {
            // First field has to be Z_DOC_ID
            if (!DOCID.equals(appIndexFields[0].getName())) {
                throw new InvalidIRFormatException("The first field in the IR "
                    + "header must be " + DOCID);
            }
            // Only key presence matters; the stored value is unused.
            HashMap<String, String> fieldHash = new HashMap<String, String>();
            for (int i=0; i<appIndexFields.length; i++) {
                if ((appIndexFields[i] == null)
                    || (appIndexFields[i].getName() == null)) {
                    throw new InvalidIRFormatException("The field in the IR "
                        + "header at position " + i + " is not valid");
                } else if ((fieldHash.get(appIndexFields[i].getName())) != null) {
                    // For example, "#Z_DOC_ID:a:b:10;NAME:a:b:5;NAME:a:b:5" fails here at position
                    // 2.
                    throw new InvalidIRFormatException("There are two fields "
                        + "in the IR header with the same name, "
                        + appIndexFields[i].getName());
                }
                fieldHash.put(appIndexFields[i].getName(), "");
            }
               
            return true;

        } else {
            throw new InvalidIRFormatException("The IR header field"
                + " list is null");
        }
        
    }

}

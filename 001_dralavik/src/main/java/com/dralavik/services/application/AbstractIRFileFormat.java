package com.dralavik.services.application;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
 * Base for IR file formats. The constructor reads the whole file once, counting comment and data
 * rows and keeping the header's field string. Subclasses decide header validity through
 * validateHeader. Nothing in this class changes the document dates from 0 or the date format from
 * null.
 */
public abstract class AbstractIRFileFormat implements IIRFileFormat {
    private String irFileName;
    private String baseFileName;
    private String irAppFieldStr;
    private int irCommentRowCount;
    private long irDataRowCount;
    private long irOldestDocDate;
    private long irLatestDocDate;
    protected String irDateFormat;

    protected static final String FIELD_DELIMITER = ";";

    protected static final String FIELD_ATTR_DELIMITER = ":";

    protected static final String COMMENT_BEGIN = "#";

    /**
     * No errors
     */
    public static final int FLD_STATUS_VALID = 0;

    /**
     * PrimaryKey
     */
    protected static final int FLD_STATUS_PK = 1;

    /**
     * SecondaryKey, date field
     */
    protected static final int FLD_STATUS_SK_DATE = 2;

    /**
     * SecondaryKey
     */
    public static final int FLD_STATUS_SK = 3;

    /**
     * SecondaryKey, second date field
     */
    protected static final int FLD_STATUS_SK_DATE2 = 4;

    protected static final String DATE_FORMAT =
        "YYYY-MM-DD";

    protected static final String OLD_DATE_FORMAT =
        "YYYY/MM/DD";

    /**
     * Reads an IR file and sets the comment and data row counts and the
     * application field string of its header line.
     * @param inname full name of keyword data file
     * @exception InvalidIRFormatException if the file is not accessible, has an invalid format
     *            or a low level I/O exception occurs
     */
    public AbstractIRFileFormat (String inname) throws InvalidIRFormatException {

        // The base name is derived before the file is touched, so a null name ends in a
        // NullPointerException rather than an InvalidIRFormatException.
        irFileName = inname;
        baseFileName = createBaseFileName(irFileName);
        irDateFormat = null;
        irAppFieldStr = null;

        irCommentRowCount = 0;
        irDataRowCount = 0;
        irOldestDocDate = 0;
        irLatestDocDate = 0;
        String lineIR          = null;
        InputStreamReader srIR = null;
        LineNumberReader  lnrIR = null;

        try {
            File irFile = new File(inname);
            if (!(irFile.exists() && irFile.canRead())) {
                throw new InvalidIRFormatException(inname + " not accessible");
            }
            boolean firstline = true;
            srIR = new FileReader(irFile);
            lnrIR = new LineNumberReader(srIR);
            while ((lineIR = lnrIR.readLine()) != null) {

                // Whitespace-only lines are never counted, and they cannot become the header line.
                if (lineIR.trim().length() < 1) {
                    // just skip empty lines
                    continue;
                }
                if (firstline) {
                    firstline = false;

                    if (!lineIR.startsWith(COMMENT_BEGIN)) {
                        // first line is not a comment
                        throw new InvalidIRFormatException(
                            "First line must start with: "
                            + COMMENT_BEGIN);
                    }
                    irCommentRowCount++;

                    // This runs inside the superclass constructor, before any subclass instance
                    // fields are initialized. Implementations must not depend on such fields.
                    if (!validateHeader(lineIR)) {
                        throw new InvalidIRFormatException(
                            "Invalid header format");
                    } else {
                        // The field string is stored without the leading "#"; the rest of the line
                        // is kept unchanged.
                        irAppFieldStr = lineIR.substring(COMMENT_BEGIN.length());
                        // continue reading remaining lines
                    }
                } else { // processing after 1st line
                    // A "#" line counts as a comment only before the first data row. After that it
                    // is counted as data.
                    if (lineIR.startsWith(COMMENT_BEGIN) && (irDataRowCount == 0)) {
                        irCommentRowCount++;
                        // Additional comment rows might be inserted,
                        // but only before first data row.
                        continue;
                    }
                    // at this point we assume that we have a data row
                    irDataRowCount++;

                } // end of else for data rows

            } // end of while loop to read lines
        }  catch (InvalidIRFormatException e) {
            // Rethrown so the generic catch below does not wrap it a second time.
            throw e;
        }  catch (Exception e) {
            // I/O errors and runtime exceptions, including any from validateHeader, arrive here
            // with toString() as the message.
            throw new InvalidIRFormatException(e.toString());
        } finally {
            // Closing the LineNumberReader also closes the FileReader, so the second close has
            // nothing left to do.
            try { if (lnrIR != null) lnrIR.close(); } catch (Exception ignore) { }
            try { if (srIR  != null) srIR.close();  } catch (Exception ignore) { }
        }
    }//constructor

    /**
     * Strips only the last extension, and only when its dot comes after the last separator and is
     * not at index 0. "/in/app.ir" gives "/in/app", "/v1.2/app" is unchanged and "a.b.c" gives
     * "a.b".
     */
    private String createBaseFileName(String fullname) throws NullPointerException {
        String baseFileName;

        if (fullname == null) {
            throw new NullPointerException("IR file name is null");
        }

        baseFileName = fullname;
        if ((fullname.lastIndexOf('.') > 0)
            && (fullname.lastIndexOf('.') > fullname.lastIndexOf(File.separator))) {
            baseFileName = fullname.substring(0, fullname.lastIndexOf('.'));
        }
        return baseFileName;
    }
    
    public String metaDataToXML() {
        StringBuffer sb = new StringBuffer();

        sb.append("<IRFile>");
        sb.append("<MetaData>");
        sb.append("<BaseFileName>");
        sb.append(getBaseFileName());
        sb.append("</BaseFileName>");
        
        sb.append("<CommentRowCount>");
        sb.append(getCommentRowCount());
        sb.append("</CommentRowCount>");
        
        sb.append("<getDataRowCount>");
        sb.append(getDataRowCount());
        sb.append("</getDataRowCount>");
        
        sb.append("<DateFormat>");
        sb.append(getDateFormat());
        sb.append("</DateFormat>");
        
        sb.append("<FullName>");
        sb.append(getFullName());
        sb.append("</FullName>");
        
        sb.append("<LatestDocDate>");
        sb.append(getLatestDocDate());
        sb.append("</LatestDocDate>");
        
        sb.append("<OldestDocDate>");
        sb.append(getOldestDocDate());
        sb.append("</OldestDocDate>");

        // Any header conversion failure, including a null field string, is rethrown as an
        // unchecked NullPointerException carrying the original message.
        try {
            sb.append(header2XML(getAppFieldStr()));
        } catch (Exception e) {
            throw new NullPointerException(e.getMessage());
        }
        
        sb.append("</MetaData>");
        sb.append("</IRFile>");

        return sb.toString();
    }
    
    /**
     * Validates an IR Header depending on a certain Keyword Data (IR) Format.
     * @param headerRow header line of keyword data file
     * @return a boolean indication if the IR header is valid.
     * @throws InvalidIRFormatException if the IR header is invalid.
     */
    protected abstract boolean validateHeader(String headerRow)
        throws InvalidIRFormatException;
        
    /**
     * Converts the application field string in the keyword data (IR) File header line
     *   to the XML format described in the DTD IRHeader.
     * @return IRHeader in XML Format.
     * @throws NullPointerException if IR file header line string is null.
     */
    public static String header2XML(String sIRFileHeader)
        throws NullPointerException, InvalidIRFormatException
    {
    	// This placeholder DDN is 16 characters, which fits the 18-character limit in
    	// AppIndexFieldObject.
    	return header2XML("No DDN Specified", sIRFileHeader);
    }

    public static String header2XML(String ddn, String sIRFileHeader)
        throws NullPointerException, InvalidIRFormatException
    {
        // The explicit check gives callers a NullPointerException instead of the wrapped parse
        // error getAppFields would produce.
        if (sIRFileHeader == null) {
            throw new NullPointerException("Cannot convert a null IR header " +
                "into XML.");
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<IRHeader>");
         
        // A header with no fields produces an empty IRHeader element.
        AppIndexFieldObject[] appIndexFields = getAppFields(ddn, sIRFileHeader);
        for (int i=0; i<appIndexFields.length; i++) {
            sb.append("<Field>");
            sb.append("<Application>");
            sb.append(appIndexFields[i].getDDN());
            sb.append("</Application>");
            sb.append("<Length>");
            sb.append(appIndexFields[i].getLength());
            sb.append("</Length>");
            sb.append("<Name>");
            sb.append(appIndexFields[i].getName());
            sb.append("</Name>");
            sb.append("<Type>");
            sb.append(appIndexFields[i].getType());
            sb.append("</Type>");
            sb.append("</Field>");
        }
        sb.append("</IRHeader>");
        return sb.toString();
    }
    
    /**
     * Returns the number of comments in the IR file
     */
    public int getCommentRowCount() {
        return irCommentRowCount;
    }
    
    /**
     * Returns the number of data lines in the IR file
     */
    public long getDataRowCount() {
        return irDataRowCount;
    }
    
    /**
     * Returns the application field string of the
     *   keyword data file header.
     */
    public String getAppFieldStr() {
        return irAppFieldStr;
    }
    
    /**
     * Returns the oldest document date of this IR file.
     * @return oldest document date
     */
    public long getOldestDocDate() {
        return irOldestDocDate;
    }
    
    /**
     * Returns the latest document date of this IR file.
     * @return latest document date
     */
    public long getLatestDocDate() {
        return irLatestDocDate;
    }
    
    /**
     * @return the actual date format.
     */
    public String getDateFormat() {
        return irDateFormat;
    }
    
    public String getFullName() {
        return irFileName;    
    }
    
    public String getBaseFileName() {
        return baseFileName;
    }
    
    /**
     * Parses a keyword data header line into index field objects for the given DDN.
     */
    public static AppIndexFieldObject[] getAppFields(String ddn, String sKeywordDataFormatHeader) throws InvalidIRFormatException {
        // Each ";" field needs at least four ":" parts: name, two ignored parts, then length.
        // Parts after the fourth are ignored. StringTokenizer drops empty tokens, so "N::b:32"
        // yields only three parts and fails. "#A:x:y:20;B:x:y:32" gives A with length 20 and B
        // with length 32.
        StringTokenizer strtknzr = null; //to separate the "#" and "k;k;k;k;" parts
        StringTokenizer strtknzr2 = null; //to separate the ":" delimiters in the k;k;k;k; part
        try { 
            // A null header fails here and is wrapped by the generic catch as an
            // InvalidIRFormatException.
            if (sKeywordDataFormatHeader.startsWith("#"))
                 strtknzr = new StringTokenizer(sKeywordDataFormatHeader.substring(COMMENT_BEGIN.length()), FIELD_DELIMITER);
             else // if it does not start with "#", that means the "#" doesn't exits
                 strtknzr = new StringTokenizer(sKeywordDataFormatHeader, FIELD_DELIMITER);  
            AppIndexFieldObject[] appIndexFields = new AppIndexFieldObject[strtknzr.countTokens()];
            String fieldName;
            int fieldLength;
            for (int i=0; i<appIndexFields.length; i++) {
                strtknzr2 = new StringTokenizer(strtknzr.nextToken(), FIELD_ATTR_DELIMITER);
                fieldName = strtknzr2.nextToken();
                strtknzr2.nextToken(); //skip unused attribute
                strtknzr2.nextToken(); //skip unused attribute
                // A non-numeric length fails and is wrapped. Zero and negative lengths are
                // accepted as given.
                fieldLength = Integer.parseInt(strtknzr2.nextToken());
                appIndexFields[i] = new AppIndexFieldObject(ddn, fieldName, fieldLength);
            }
            return appIndexFields;
        } catch (InvalidAppIndexFieldException e) {
             // may be thrown by an AppIndexFieldObject
            throw new InvalidIRFormatException(e.getMessage());
        }catch (Exception e) {
            throw new InvalidIRFormatException(e.toString());
        }
    }

}//abstract class

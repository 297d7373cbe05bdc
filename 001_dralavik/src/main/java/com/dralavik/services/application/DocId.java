/*
 * Parses a document id made of '/'-separated 'key-value' pairs in the constructor. The recognised
 * keys set the index volume number, page offset, page count, byte count and a yyyymmdd document
 * date. Getters throw InvalidDocIdException when a value is still at its -1 marker. For example,
 * "ivn-7/po-120/pc-3" sets three fields, leaves the byte count at 0 and the date unset. The keys
 * sid, ssr, ser and occ are accepted and dropped, any other key fails the whole parse, and a
 * repeated key keeps its last value.
 */
package com.dralavik.services.application;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

public class DocId implements IDocId {
    
    private long indexVolNum;
    private long pageOffset;
    private int pageCount;
    private long byteCount;
    private long docDate;

    private static final String FIELD_DELIMITER = "/";
    private static final String FIELD_VAL_DELIMITER = "-";    
    
    private static final String IVN_ID = "ivn";
    private static final String PAGE_OFFSET_ID = "po";
    private static final String PAGE_COUNT_ID = "pc";
    private static final String BYTE_COUNT_ID = "bc";
    private static final String DOC_DATE_ID = "dd";

    // Keys which may appear in a docId but are ignored.
    private static final String SID_ID = "sid";
    private static final String SSR_ID = "ssr";
    private static final String SER_ID = "ser";
    private static final String OCC_ID = "occ";



    public DocId(String inDocId) throws InvalidDocIdException {
        StringTokenizer strtknzr;
        StringTokenizer strtknzrSub;
        String token;
        String subToken1;
        String subToken2;
        int tokenCount;

        if (inDocId == null) {
            throw new InvalidDocIdException();
        }
        // -1 marks "absent" for the volume number, offset and date, which their getters test. Page
        // count and byte count start at 0, so an id without pc or bc yields 0 rather than an
        // exception.
        indexVolNum = -1;
        pageOffset = -1;
        pageCount = 0;
        byteCount = 0;
        docDate = -1;

        // StringTokenizer skips empty tokens, so "/ivn-5//po-2/" reads as just two pairs.
        strtknzr = new StringTokenizer(inDocId, FIELD_DELIMITER);
        tokenCount = strtknzr.countTokens();
        for (int i=0; i<tokenCount; i++) {
            token = strtknzr.nextToken();
            strtknzrSub = new StringTokenizer(token, FIELD_VAL_DELIMITER);
            // Repeated dashes also collapse, so "po--4" reads as po 4. "a-b-c" or a bare "ivn" has
            // the wrong token count and is rejected below.
            if (strtknzrSub.countTokens() == 2) {
                subToken1 = strtknzrSub.nextToken();
                subToken2 = strtknzrSub.nextToken();
                
                if (subToken1.equals(IVN_ID)) {
                    // Long.parseLong throws an unchecked NumberFormatException on a non-numeric
                    // value, which leaves the constructor as is rather than as
                    // InvalidDocIdException.
                    indexVolNum = Long.parseLong(subToken2);
                } else if (subToken1.equals(PAGE_OFFSET_ID)) {
                    pageOffset = Long.parseLong(subToken2);
                } else if (subToken1.equals(PAGE_COUNT_ID)) {
                    pageCount = Integer.parseInt(subToken2);
                } else if (subToken1.equals(BYTE_COUNT_ID)) {
                    byteCount = Long.parseLong(subToken2);
                } else if (subToken1.equals(DOC_DATE_ID)) {
                    docDate = Long.parseLong(subToken2);
                } else if (subToken1.equals(SSR_ID)) {
                    // ignore this token
                } else if (subToken1.equals(SID_ID)) {
                    // ignore this token
                } else if (subToken1.equals(SER_ID)) {
                    // ignore this token
                } else if (subToken1.equals(OCC_ID)) {
                    // ignore this token
                } else {
                    // a completely unknown token is not ok.
                    throw new InvalidDocIdException("Unknown key: "
                        + subToken1);
                }
            } else {
                throw new InvalidDocIdException(inDocId
                    + "  All fields have to be key, value pairs");
            }
        }    
    }

    public long getIndexVolNum() throws InvalidDocIdException {
        if (indexVolNum == -1) {
            throw new InvalidDocIdException();
        } else {
            return indexVolNum;
        }
    }

    public long getPageOffset() throws InvalidDocIdException {
        if (pageOffset == -1) {
            throw new InvalidDocIdException();
        } else {
            return pageOffset;
        }
    }

    public int getPageCount() throws InvalidDocIdException {
        if (pageCount == -1) {
            throw new InvalidDocIdException();
        } else {
            return pageCount;
        }
    }

    public long getByteCount() throws InvalidDocIdException {
        if (byteCount == -1) {
            throw new InvalidDocIdException();
        } else {
            return byteCount;
        }
    }

    public long getDocDate() throws InvalidDocIdException {
        int yyyy;
        int mm;
        int dd;
        Calendar aCal;
        
        if (docDate == -1) {
            throw new InvalidDocIdException();
        } else {
            // Every date and time field is overwritten below, so the result depends only on
            // docDate and the default time zone.
            aCal = new GregorianCalendar();
            // docDate is read as yyyymmdd: dividing by 10000 keeps the first four digits as the
            // year, /100%100 takes the middle two as the month and %100 the last two as the day.
            yyyy = (int) (docDate / 10000);
            aCal.set(Calendar.YEAR, yyyy);
            mm = (int) (docDate / 100 % 100);
            // Calendar months are zero-based, hence mm-1. The default lenient calendar rolls an
            // out-of-range month or day into later months instead of failing.
            aCal.set(Calendar.MONTH, mm-1);
            dd = (int) (docDate % 100);
            aCal.set(Calendar.DATE, dd);
            // Set the time to the end of the day (23:59:59.000).
            aCal.set(Calendar.HOUR_OF_DAY, 23);
            aCal.set(Calendar.MINUTE, 59);
            aCal.set(Calendar.SECOND, 59);
            aCal.set(Calendar.MILLISECOND, 0);
            // The result is milliseconds since the epoch.
            return aCal.getTime().getTime();
        }    
    }
}

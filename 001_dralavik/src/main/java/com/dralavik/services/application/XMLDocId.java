/*
 * Derives a document date from an XML-form id: the constructor stores what XSCP.getDocDate
 * returns, and getDocDate converts it to epoch milliseconds; IDocIdFactory falls back to this
 * class when DocId rejects the id.
 */
package com.dralavik.services.application;

import com.dralavik.xml.xs.XSCP;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The XML implementation of IDocId  
 *
 */
public class XMLDocId implements IDocId
{
	/**
	 * Stays -1 if the lookup throws, so the error surfaces from getDocDate instead of the
	 * constructor.
	 */
	private long docDate = -1;
	
	public XMLDocId(String ddn, String docId) throws InvalidDocIdException
	{		
		if (docId == null || ddn == null)
		{
			throw new InvalidDocIdException();
		}
		
		try
		{
			docDate = XSCP.getDocDate (ddn, docId);
		}
		catch (Exception e)
		{
		}
	}
	
	public long getDocDate ()
	throws
		InvalidDocIdException	
	{
		if (docDate == -1)
		{
			throw new InvalidDocIdException();
		}
		
		// docDate is encoded as YYYYMMDD
		Calendar cal = new GregorianCalendar ();
		cal.set (Calendar.YEAR, (int)(docDate / 10000));
		// Calendar months start at zero, hence the minus one.
		cal.set (Calendar.MONTH, (int) ((docDate / 100) % 100) - 1);
		cal.set (Calendar.DATE, (int) (docDate % 100));
		// The time is set to 23:59:59.000 in the default time zone.
		cal.set (Calendar.HOUR_OF_DAY, 23);
		cal.set (Calendar.MINUTE, 59);
		cal.set (Calendar.SECOND, 59);
		cal.set (Calendar.MILLISECOND, 0);

		return cal.getTime ().getTime ();
	}
}

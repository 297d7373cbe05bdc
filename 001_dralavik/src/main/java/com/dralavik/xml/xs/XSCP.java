package com.dralavik.xml.xs;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the fields carried by XML document ids, such as
 * {@code <docid><ivn>12</ivn><dd>20230115</dd></docid>}.
 */
public final class XSCP
{
	private XSCP()
	{
	}

	/**
	 * Returns the document date of an XML document id of the ddn: the text of its dd element, a
	 * YYYYMMDD number. An id that is not XML or has no numeric dd throws.
	 */
	public static long getDocDate(String ddn, String docId)
		throws Exception
	{
		NodeList dates = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new InputSource(new StringReader(docId))).getElementsByTagName("dd");

		if (dates.getLength() == 0)
		{
			throw new Exception("No document date in " + docId + " of " + ddn);
		}
		return Long.parseLong(dates.item(0).getTextContent().trim());
	}
}

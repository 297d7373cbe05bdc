package com.dralavik.services.application;

import java.util.StringTokenizer;

/**
 * This is a file format parser which is responsible for
 * parsing Index Refresh file.
 * 
 * 
 * 
 */
public class IRFileFormat extends AbstractIRFileFormat
{
	/**
	 * The constructor which takes the name of the
	 * file. Parses its first line and validates for correctness.
	 * 
	 * @param inname The full name of the Index Refresh file
	 * @throws InvalidIRFormatException
	 */
	public IRFileFormat(String inname) throws InvalidIRFormatException
	{
		super(inname);
		
	}
	

	/**
	 * Validates that at least three comments headers are present, first one 
	 * having format as DB<tab>Links:1, second and third header specifying
	 * date format as  DB<tab>Date[Format]:2 o DB<tab>Date[Format]:4 and
	 * DB<tab>Column Names:3 respectively.
	 * 
	 * @see com.dralavik.services.application.AbstractIRFileFormat#validateHeader(java.lang.String)
	 */
	protected boolean validateHeader (String header) throws InvalidIRFormatException
	{
		// One leading "#" is stripped, then the header is split into ';' segments.
		StringTokenizer token = null;
		
		if (header.startsWith ("#"))
		{
			token = new StringTokenizer (header.substring ("#".length ()), ";");
		}
		else
		{
			token = new StringTokenizer (header, ";");
		}

		// Fewer than three segments fails. Segments past the third only need four fields.
		int tokenCount = token.countTokens ();

		// Wrong count of comments in the Meta Data
		if (tokenCount < 3)
		{
			return false;
		}
		
		for (int i=0; i<tokenCount; i++)
		{
			// Each segment must split into exactly four ':' fields, and the third field is the
			// table reference. StringTokenizer skips empty fields, so "a::1:b" counts as three
			// fields and fails.
			StringTokenizer meta = new StringTokenizer (token.nextToken (), ":");
			
			// exactly four tokens required.
			if (meta.countTokens () != 4)
			{
				return false;
			}
			else if (i == 0)
			{
				meta.nextToken ();
				meta.nextToken ();
				// A non-numeric third field throws NumberFormatException out of this method
				// instead of returning false.
				int tableRef = Integer.parseInt (meta.nextToken ());
				
				// Wrong number for links
				if (tableRef != 1)
				{
					return false;
				}
			}
			else if (i == 1)
			{
				meta.nextToken ();
				meta.nextToken ();
				// A reference of 2 selects slash dates and 4 selects dash dates. getDateFormat
				// reads this same field again.
				int tableRef = Integer.parseInt (meta.nextToken ());

				// Wrong number for dates
				if (tableRef != 2 && tableRef != 4)
				{
					return false;
				}
			}
			else if (i == 2)
			{
				meta.nextToken ();
				meta.nextToken ();
				int tableRef = Integer.parseInt (meta.nextToken ());

				// Wrong number for columns
				if (tableRef != 3)
				{
					return false;
				}
			}
		}
		
		
		// This parses the second segment again. Once the checks above pass, it yields a format.
		irDateFormat = getDateFormat (header);
		
		if (irDateFormat == null)
		{
			throw new InvalidIRFormatException ("Invalid date type in header");
		}
		
		
		return true;
	}


	/**
	 * Returns the type of date format used in the Index Refresh file.
	 * The date format could be YYYY/MM/DD or YYYY-MM-DD.
	 * 
	 * @param header The first comment string of the Index Refresh file.
	 * @return YYYY/MM/DD or YYYY-MM-DD format depending on the table reference on the second header.
	 * 
	 */
	private static String getDateFormat(String header)
	{
		// Returns null when there are fewer than three segments, when the second segment lacks
		// four fields, or when the reference is not 2 or 4. For example, a second segment
		// "a:b:4:c" gives "YYYY-MM-DD".
		StringTokenizer token;

		if (header.startsWith ("#"))
		{
			token = new StringTokenizer (header.substring ("#".length ()), ";");
		}
		else
		{
			token = new StringTokenizer (header, ";");
		}

		int tokenCount = token.countTokens ();

		if (tokenCount < 3)
		{
			return null;
		}

		// Skips the links segment, since only the second segment carries the date reference.
		token.nextToken (); // The first command header.
		StringTokenizer meta = new StringTokenizer (token.nextToken (), ":");

		// exactly four tokens required.
		if (meta.countTokens () != 4)
		{
			return null;
		}
		meta.nextToken ();
		meta.nextToken ();

		int tableRef = Integer.parseInt (meta.nextToken ());
		if (tableRef == 2)
		{
			return "YYYY/MM/DD";
		}
		else if(tableRef == 4)
		{
			return "YYYY-MM-DD";
		}
		else
		{
			return null;
		}
	}
}

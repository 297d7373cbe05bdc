package com.dralavik.services.application;

/**
 * Factory class to support for parsing document id. 
 * 
 */
public class IDocIdFactory
{
	/**
	 * Private constructor; instances are created through the static create method
	 */
	private IDocIdFactory()
	{		
	}

	/**
	 * Create document identification instance based on values
	 * @param ddn Data Definition/Source Name
	 * @param docId The unique document id within an index resource
	 */
	public static IDocId create (String ddn, String docId)
		throws
		InvalidDocIdException			
	{
		IDocId iDocId = null;

		// A plain DocId is tried first and its InvalidDocIdException is dropped. Only an exception
		// from the XMLDocId constructor reaches the caller.
		try
		{
			iDocId = new DocId (docId);
		}
		catch (InvalidDocIdException e)
		{
		}

		// fall back to the XML form when the id is not a plain DocId
		if (iDocId == null)
		{
			iDocId = new XMLDocId (ddn, docId);
		}
		
		return iDocId;
	}		
}

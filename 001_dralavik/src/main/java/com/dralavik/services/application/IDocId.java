package com.dralavik.services.application;

/**
 * An interface representing a synthesized document id for index resources which
 * omit an explicitly managed keyword or "document id" field and yet still require a
 * unique identification rolling reference for documents associated with index records.
 * This interface defines a method to perform such functionality.
 * 
 */
public interface IDocId
{
	/**
	 * Returns a valid epoch date or throws an exception if the docId is invalid date.
	 * 
	 * @return epoch date used for edoc services 
	 * @exception InvalidDocIdException If invalid document id
	 */
	public long getDocDate ()
		throws
			InvalidDocIdException;	
}

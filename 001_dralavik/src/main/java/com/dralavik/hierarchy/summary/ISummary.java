package com.dralavik.hierarchy.summary;

import com.dralavik.services.application.InvalidAppException;
import com.dralavik.services.application.NoAppDataFoundException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.Name;

/**
 * The Hierarchy Summary (ISummary) module is a distributed component
 * which provides the ability to extensively search the hierarchy.
 * A summary ejb is required for every consumer project that uses the
 * hierarchy.
 * @see ISummaryHome
 */

public interface ISummary 
	extends EJBObject 
{
	/**
	 * Search the summary index for info objects meeting the given criteria
	 * @param   searchQuery      Valid Lucene search query
	 * @param   resolveFromCtx   Return only items within this context.
	 *                           If null, the query applies to all items in the hierarchy.
	 * @param   skipResults      Page search results (ie skip this many hits)
	 * @param   maxResults       Maximum number of hits to return
	 * @param   returnAttrsList  Attributes to include in metadata 
	 *                           for each element within each hit
	 * @param   returnTotalCount Also calculate and return number of total 
	 *                           hits meeting the query
	 * @return  2D array: [hit-number=0..n] [field-name-or-value]
	 */
    public abstract String[][] getHitList(
    	String   searchQuery, 
    	Name     resolveFromCtx, 
    	long     skipResults, 
    	long     maxResults, 
    	int      returnAttrsList, 
    	boolean  returnTotalCount
    ) 
		throws InvalidAppException, NoAppDataFoundException, RemoteException;
	
    /**
     * For a given hierarchy name and URI-style path, generate a list of
     * Context names.
     * @param   hierarchyName  name of the hierarchy
     * @param   queryStartCtx  context to start the query from
     * @param   queryPath      XPath expression to reach hierarchy ctxs
     * @return Name[]
     */
    public abstract Name[] resolveHierarchyCtx(
    	String hierarchyName, Name queryStartCtx, String queryPath
    )
    	throws NoAppDataFoundException, RemoteException;

}

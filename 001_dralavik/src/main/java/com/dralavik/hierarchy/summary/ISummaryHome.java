package com.dralavik.hierarchy.summary;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Hierarchy Summary (ISummary) module is a distributed component
 * which provides the ability to extensively search the hierarchy.
 * A summary ejb is required for every consumer project that uses the
 * hierarchy.
 * @see ISummary
 */

public interface ISummaryHome 
	extends EJBHome 
{
	/**
	 * ISummaryFactory.create calls this right after the home lookup succeeds. Failures arrive as
	 * CreateException or RemoteException.
	 */
	public ISummary create() throws CreateException, RemoteException;
}

/*
 * Remote interface for statement queues: getQueueId returns a long queue id for an account,
 * hierarchy name and plan, and the summary and failed-item queries take that id.
 */
package com.dralavik.pwc;

import com.dralavik.services.statement.StatementQueueItem;
import com.dralavik.services.statement.StatementQueueSummary;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This interface provides methods for querying statement queues.
 */
public interface IStmntQueueMgr extends EJBObject {

	public abstract long getQueueId(long accountId, String hierarchyName, int plan)
	    throws RemoteException;

	public abstract StatementQueueSummary getQueueSummary(long queueId)
	    throws RemoteException;

	public abstract StatementQueueItem[] getFailedQueueItems(long queueId)
	    throws RemoteException;
}

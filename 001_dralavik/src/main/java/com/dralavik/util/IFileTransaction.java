package com.dralavik.util;

import javax.transaction.RollbackException;

/**
 * The files a FileUtility operation wrote: commit keeps them, rollback removes them.
 */
public interface IFileTransaction {

	/**
	 * Fails with RollbackException when the operation could not write every file.
	 */
	public void commit() throws RollbackException;

	public void rollback();
}

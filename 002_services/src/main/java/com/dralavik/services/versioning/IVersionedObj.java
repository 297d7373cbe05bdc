package com.dralavik.services.versioning;

import java.io.Serializable;

/**
* This obj is used by the service IVersionManager and its
 * derives.    Obj is returned by get*() methods; obj is used by the
 * add*() methods of interface IVersionSetWriter.
 *
 * Obj is NOT an EJB.
 */
public interface IVersionedObj extends java.io.Serializable
{
	/**
	 * Values for getAction. NULL is 0, and the two merge kinds are 1 and 2.
	 */
	int VEROBJ_ACTION_NULL = 0 ;
	int VEROBJ_ACTION_MERGE = 1 ;
	int VEROBJ_ACTION_LEGACY_MERGE = 2 ;

	String getTypeName() ;
	int getAction() ;
	long getDataLength() ;
	byte[] getDataAsByteArray() throws Exception ;
	String getData() throws Exception ;
	void remove() ;
}// end IVersionedObj

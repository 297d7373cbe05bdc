package com.dralavik.services.application.validator;

/**
 * Home interface for the content validator session bean.
 */
public interface IContentValidatorHome extends javax.ejb.EJBHome {
/**
 * Creates a content validator instance.
 */
com.dralavik.services.application.validator.IContentValidator create()
	throws java.rmi.RemoteException, javax.ejb.CreateException;
}

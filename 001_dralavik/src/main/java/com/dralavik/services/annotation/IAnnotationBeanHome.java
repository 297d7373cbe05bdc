/*
 * Remote home interface whose create returns a new IAnnotationBean reference.
 */
package com.dralavik.services.annotation;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IAnnotationBeanHome extends EJBHome {

	public IAnnotationBean create() throws RemoteException, CreateException;
}

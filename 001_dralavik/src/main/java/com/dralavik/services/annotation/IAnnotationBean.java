/*
 * Remote EJB interface for submitting one annotation: an id, an array of JNDI Name document ids
 * and string fields, including the created date as a String.
 */
package com.dralavik.services.annotation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.Name;

public interface IAnnotationBean extends EJBObject
{
    public abstract void submit(String annotationId, Name documentIds[], String title, String comment,
                                String author, String location, String image, String createdDate, String text)
        throws RemoteException;
}

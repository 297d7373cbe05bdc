package com.dralavik.services.mailer;

/**
 * Home interface for the mailer session bean.
 */
public interface IMailerHome extends javax.ejb.EJBHome 
{
	/**
	 * No-argument create, called once per factory create.
	 */
	com.dralavik.services.mailer.IMailer create() throws java.rmi.RemoteException, javax.ejb.CreateException; 
}

/*
 * Remote session-bean interface for sending mail: setters configure hosts, sender and subject, and
 * each send variant takes recipients and a message, returns a date and may throw mail address or
 * send failures.
 */
package com.dralavik.services.mailer;

public interface IMailer extends javax.ejb.EJBObject 
{
	public void setMailHosts( java.lang.String[] newMailHosts ) throws java.rmi.RemoteException;

	public void setSender( java.lang.String newSender ) throws java.rmi.RemoteException;

	public void setSubject( java.lang.String newSubject ) throws java.rmi.RemoteException;

	/**
	 * Takes only recipients and message text, unlike send, which passes sender and subject
	 * explicitly.
	 */
	public java.util.Date sendTo( java.lang.String[] recipient, java.lang.String message )
		throws java.rmi.RemoteException, javax.mail.SendFailedException, javax.mail.internet.AddressException;

	public java.util.Date send( java.lang.String sender, java.lang.String[] recipient, java.lang.String subject, java.lang.String message )
		throws java.rmi.RemoteException, javax.mail.SendFailedException, javax.mail.internet.AddressException;

	public java.util.Date sendByType( java.lang.String type, java.lang.String[] recipient, java.lang.String subject,
		      java.lang.String message, java.lang.String msgtype )
		throws java.rmi.RemoteException, javax.mail.SendFailedException, javax.mail.internet.AddressException;

	/**
	 * Same as the shorter overload plus a reply-to address; this variant may also throw the
	 * general MessagingException.
	 */
	public java.util.Date sendByType( java.lang.String type, java.lang.String[] recipient, java.lang.String subject,
		      java.lang.String message, java.lang.String msgtype, java.lang.String replyTo )
		throws java.rmi.RemoteException, javax.mail.SendFailedException, javax.mail.internet.AddressException,
		       javax.mail.MessagingException;
}

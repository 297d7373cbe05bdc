/*
 * Remote interface with three search overloads. They return a single attribute set, an array of
 * search results under a named context, or string values for a base, name filter and argument. Two
 * further methods each take an account number and biller name: one returns email addresses, the
 * other a validity flag.
 */
package com.dralavik.enrollment.user;

public interface IAccountResolver extends javax.ejb.EJBObject {

    public javax.naming.directory.Attributes search(javax.naming.directory.Attributes matchingAttributes, java.lang.String[] attributesToReturn)
            throws javax.naming.NamingException,
            java.rmi.RemoteException;

    public javax.naming.directory.SearchResult[] search(java.lang.String name, javax.naming.directory.Attributes matchingAttributes, java.lang.String[] attributesToReturn)
            throws javax.naming.NamingException,
            java.rmi.RemoteException;

    public java.lang.String[] search(java.lang.String base, javax.naming.Name filterExpression, java.lang.String filterArgs)
            throws javax.naming.NamingException,
            java.rmi.RemoteException;

    public String [] getEmailAddressesByAccountNumber(String accountNumber, String billerName)
        throws javax.naming.NamingException,
            java.rmi.RemoteException;
            
    public boolean isAccountValid(String accountNumber, String billerName)
        throws javax.naming.NamingException,
            java.rmi.RemoteException;
            
}

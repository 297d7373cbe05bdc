package com.dralavik.enrollment.user;

import com.dralavik.enrollment.AccountNotFoundException;
import com.dralavik.enrollment.ExpiredAccountException;
import com.dralavik.enrollment.InvalidAccountException;
import com.dralavik.enrollment.InvalidLoginException;
import com.dralavik.enrollment.NameValue;

import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Remote interface, so every argument and result, including the env tables and Attributes, is
 * passed by value and must be serializable. Changes the bean makes to a passed table do not reach
 * the caller. NamingExceptions thrown back may need AccountUtils.serializeProof to be marshalled.
 * The comments describe setContext, switchContext and resetContext as changing the current
 * resolution context, and close as dropping the connection.
 */
public interface IAccount extends javax.ejb.EJBObject 
{
  /**
   * Determines whether the proposed parameters are valid.
   */
  public boolean isValid(NameValue[] list) 
    throws java.rmi.RemoteException;

  /**
   * Returns the biller list associated with an account.
   */
  public String[] getBillers() 
    throws java.rmi.RemoteException;

  /**
   * Returns a value set given a criterion.
   */
  public String[] getExactValue(String param, String value) 
    throws java.rmi.RemoteException;

  /**
   * Returns a value set given a criterion.
   */
  public String[] getValue(String param, String value) 
    throws java.rmi.RemoteException;

  /**
   * Authenticates the account described by the environment.
   *
   * @param env - environment
   */
  public void authenticate(Hashtable env)
    throws AccountNotFoundException, InvalidLoginException, 
           NamingException, java.rmi.RemoteException;

  /**
   * Convenience routine for associating requests to an accountID 
   * that was already used.
   */
  public void impersonate(Hashtable env)
    throws AccountNotFoundException, InvalidLoginException,
           NamingException, java.rmi.RemoteException;

  /**
   * Allows a session to be restarted/recovered after a timeout or 
   * failover.
   */
  public void reAuthenticate(Hashtable env)
    throws ExpiredAccountException, InvalidAccountException, 
           NamingException, java.rmi.RemoteException;

  /**
   * Returns the composite name.
   *
   * @param name, name to compose with this prefix
   * @param prefix, prefix to use when constructing a composite name.
   */
  public String composeName(String name, String prefix)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Parses a name into its components.
   *
   * @param name, name to parse.
   */
  public Name parse(String name)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Returns the hashtable containing environment entries and
   * properties.
   */
  public Hashtable getEnvironment()
    throws NamingException, java.rmi.RemoteException;

  /**
   * Returns the full name of the current context in its namespace.
   */
  public String getNameInNamespace()
    throws NamingException, java.rmi.RemoteException;

  /**
   * Sets the current resolution context.
   *
   * @param name - name as a string.
   */
  public void setContext(String name)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Switches the current resolution context.
   *
   * @param name - name to switch to.
   */

  public void switchContext(String name)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Resets the current resolution context to an unqualified context.
   */
  public void resetContext()
    throws NamingException, java.rmi.RemoteException;

  /**
   * Renames a field within the current context.
   */
  public void rename(String oldName, String newName)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Lists the names within the current context.
   */
  public String[] list(String name)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Retrieves a list of attributes.
   *
   * @param name - object names.
   * @param attributes - return filter.
   */
  public Attributes getAttributes(String name, String[] attributes)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Searches for a list of attributes.
   *
   * @param attributes - set of named attributes to match.
   *
   * @param name - context name as a string.
   *
   * @param retrieve - return filter.
   */
  public SearchResult[] search(String name,
                               Attributes attributes,
                               String[] retrieve)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Searches for a list of attributes given a specified expression.
   *
   * @param name - context name as a string.
   *
   * @param filter - a filter expression.
   *
   * @param controls - filtering information.
   */
  public SearchResult[] search(String name,
                               String filter,
                               SearchControls controls)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Modifies attributes for this object.
   */
  public void modifyAttributes(String name, 
                               int modificationOp, 
                               Attributes attributes)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Modifies attributes for this object.
   */
  public void modifyAttributes(String name, 
                               ModificationItem[] mods)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Create a subcontext.
   */
  public void createSubcontext(String name, Attributes attributes)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Destroys a subcontext.
   */
  public void destroySubcontext(String name)
    throws NamingException, java.rmi.RemoteException;

  /**
   * Causes the connection to be dropped.
   */
  public void close()
    throws NamingException, java.rmi.RemoteException;

}

/*
 * Keeps an ordered list of NameValue pairs built from an array or from Properties. It renders them
 * as name=value joined by '&' and converts back to an array or to Properties. Lookups scan the
 * list and take the first match. addValue never checks for an existing name, so duplicates can
 * build up, while setValue only changes a pair that already exists.
 */
package com.dralavik.enrollment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Simple class for constructing an array of name/value pairs.
 *
 */
public class Parameters implements Serializable
{
  private ArrayList _params;

  public Parameters()
  {
    _params = new ArrayList();
  }

  public Parameters(NameValue [] params)
  {
    if ( params == null )
      throw new IllegalArgumentException();
    
    // Copied into a new ArrayList because the list from Arrays.asList has a fixed size, so later
    // adds would fail on it.
    _params = new ArrayList(Arrays.asList(params));
  }

  public Parameters(Properties props)
  {
    if ( props == null )
      throw new IllegalArgumentException();

    _params = new ArrayList();

    // propertyNames also yields keys from the defaults of the Properties, and getProperty resolves
    // those keys too. The order follows the table's enumeration, not the order of insertion.
    Enumeration names = props.propertyNames();
    String name;

    while ( names.hasMoreElements() )
    {
      name = (String) names.nextElement();

      _params.add(new NameValue(name, props.getProperty(name)));
    }
  }

  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    NameValue nv;

    for ( Iterator it = _params.iterator(); it.hasNext(); )
    {
      nv = (NameValue) it.next();

      // The separator goes before every pair after the first: pairs a=1 and b=2 give a=1&b=2.
      if ( buff.length() != 0 )
        buff.append("&");

      buff.append(nv.name + "=" + nv.value);

    }

    return buff.toString();
  }

  public NameValue [] toArray()
  {
    return (NameValue[]) _params.toArray(new NameValue[0]);
  }

  public Properties toProperties()
  {
    Properties props = new Properties();
    NameValue nv;

    for ( Iterator it = _params.iterator(); it.hasNext(); )
    {
      nv = (NameValue) it.next();

      // With a duplicate name the later pair overwrites the earlier one here, whereas getValue
      // returns the earlier one.
      props.setProperty(nv.name, nv.value);
    }

    return props;
  }

  public String getValue(String name)
  {
    if ( name == null )
      throw new IllegalArgumentException();

    NameValue nv = find(name);

    return nv == null ? null : nv.value;
  }

  public String [] getNames()
  {
    String [] names = new String[_params.size()];

    for ( int i = 0; i < names.length; ++i )
      names[i] = ((NameValue)_params.get(i)).name;

    return names;
  }

  public void setValue(String name, String value)
  {
    if ( name == null || value == null )
      throw new IllegalArgumentException();

    NameValue nv = find(name);

    // An unknown name is rejected rather than added; addValue is the way to append.
    if ( nv == null )
      throw new NoSuchElementException(name);

    nv.value = value;
  }

  public void addValue(String name, String value)
  {
    _params.add(new NameValue(name, value));
  }

  private NameValue find(String name)
  {
    for ( ListIterator it = _params.listIterator(); it.hasNext(); )
    {
      NameValue nv = (NameValue) it.next();

      if ( name.equals(nv.name) )
        return nv;
    }

    return null;
  }
}

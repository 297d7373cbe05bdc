package com.dralavik.enrollment.user;

import com.dralavik.ejb.Env;
import com.dralavik.enrollment.EnrollmentConstants;
import com.dralavik.enrollment.NameValue;
import com.dralavik.enrollment.Parameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

/**
 * Holds only static helpers for moving between Hashtable, NameValue[], JNDI attributes and JNDI
 * names.
 */
public class AccountUtils implements EnrollmentConstants
{
  /**
   * base - required, non-null.
   * overrides - optional
   */
  public static Hashtable addProperties(Hashtable base, Hashtable overrides)
  {
    // The clone is shallow, so keys and values are shared with base, but base itself is never
    // changed.
    Hashtable theProperties = (Hashtable) base.clone();

    // Add named properties
    if(overrides != null)
    {
      // On a key collision the override's value wins.
      theProperties.putAll(overrides);
    }
    return theProperties;
  }

  /**
   * base - required, non-null.
   * properties - optional
   */
  public static Hashtable addProperties(Hashtable base, NameValue[] properties)
  {
    Hashtable theProperties = (Hashtable) base.clone();

    NameValue value = null;

    // Add named properties
    if(properties != null)
    {
      for(int i=0; i < properties.length; i++)
      {
        value = properties[i];

        // A later entry with the same name replaces an earlier one. A null element, name or value
        // throws NullPointerException because Hashtable rejects nulls.
        theProperties.put(value.name, value.value);
      }
    }

    return theProperties;
  }

  /**
   * Converts a String-String hash to a NameValue[] array.
   *
   * hash - hashtable of (String, String) pairs.  Items with values
   * that are not of type String are ignored (and excluded).
   */
  public static NameValue[] hash2nv(Hashtable hash)
  {
    Parameters params = new Parameters();
    String     name   = null;
    Object     value  = null;

    for(Enumeration e = hash.keys(); e.hasMoreElements();)
    {
      // Every key must be a String, or this throws ClassCastException. The result follows the
      // table's enumeration order, which is unspecified.
      name  = (String) e.nextElement();
      value = hash.get(name);

      if(value instanceof String)
      {
        params.addValue(name, (String) value);
      }
    }
    return params.toArray();
  }

  /**
   * Converts a name-value array to a hashtable.
   */
  public static Hashtable nv2hash(NameValue[] values)
  {
    Hashtable table = new Hashtable();

    // values must be non-null, and a null name or value in it throws NullPointerException.
    for(int i=0; i < values.length; i++)
    {
      table.put(values[i].name, values[i].value);
    }
    return table;
  }

  /**
   * Removes a proof that is not serializable.
   *
   * NamingExceptions passed up as RemoteExceptions can contain 
   * transient proofs that are unable to be serialized.
   *
   * @param NamingException e The original naming exception.
   */
  public static void serializeProof(NamingException e)
  {
    Object proof = e.getResolvedObj();

    // Only a proof that cannot be serialized is cleared, so the exception can still be marshalled;
    // a serializable proof is kept.
    if(proof != null && !(proof instanceof Serializable))
    {
      e.setResolvedObj(null);
    }
  }

  /**
   * Loads the bindings from the context object passed.  All bindings
   * names have "_" replaced by "."
   *
   * @param Context context. The context whose bindings are read.
   * @return Hashtable. The resulting hash with bindings stored
   * as name-value pairs.
   */
  public static Hashtable loadEnvBindings(Context context) throws Exception
  {
    Hashtable          table    = new Hashtable();
    String             name     = "";
    Object             value    = null;
    NamingEnumeration  list     = null;
    Binding            binding  = null;
    boolean            debug_on = 
                          Env.getBooleanValue("com.dralavik.enrollment.user.debug");

    // Add the DEBUG flag first
    table.put("com.dralavik.enrollment.user.debug", new Boolean(debug_on));

    // Navigate the context and add bindings.
    list = context.listBindings("");
	  while(list.hasMore())
    {
      // Every '_' becomes '.', so a binding Account_name is stored under Account.name.
      binding = (Binding) list.next(); 

      // Construct environment var name
      name  = binding.getName().replace('_', '.');
      value = binding.getObject();

      // A binding named com_dralavik_enrollment_user_debug maps to the same key as the flag added
      // first and replaces it in the table, but printing still follows the local debug_on.
      table.put(name, value);

      if(debug_on)
      {
        System.out.println("AccountUtils.loadEnvBindings: " +
                           "adding ->" + name);
      }
    }
    return table;
  }

  /**
   * Prints an attributes set.
   */
  public static void printAttributes(Attributes attrs) 
    throws NamingException 
  {
    System.out.println("");
		System.out.println(attributesAsString(attrs));
		System.out.println("");
  }

  /**
   * Returns an attributes set as a string.
   */
  public static String attributesAsString(Attributes attrs) 
    throws NamingException 
  {
    String            value      = "";
    // Values are joined with ", " and nothing else separates attributes. For example, a={x,y} then
    // b={z} gives "a=x, y, b=z, ", and an attribute with no values gives just "a=".
    NamingEnumeration attributes = attrs.getAll();
    Attribute         attribute  = null;

		while(attributes.hasMore()) 
    {
			attribute = (Attribute) attributes.next();
			value     += (attribute.getID() + "=");

			for(int i=0; i<attribute.size(); i++) 
      {
				Object val = attribute.get(i);

				if(val instanceof String) 
        {
					value += val + ", ";
				}
        else if (val instanceof byte[]) 
        {
					// Byte values are decoded with the platform default charset.
					value += (new String((byte[]) val)) + ", ";
				}
        else 
        {
					value += val + ", ";
				}
			}
    }
    return value;
  }

  /**
   * Displays env remembering they are stored in a hash.
   */
  public static void printEnvironment(Hashtable env) 
  {
    String name  = null;
    Object value = null;

    System.out.println("Hashtable elements -->");

  	for(Enumeration e = env.keys(); e.hasMoreElements();) 
    {
      name  = (String) e.nextElement();
      value = env.get(name);

      System.out.println("name=" + name + ", value=" + value);
    }
    System.out.println("");
  }


  /**
   * Adds all attributes to the passed in parameters object.
   */
  public static void addAttributesToParams(Parameters params, 
                                           Attributes attributes) 
    throws NamingException 
  {
    // A null or empty set leaves params unchanged.
    if(attributes == null || attributes.size() == 0)
    {
      return;
    }

    NamingEnumeration list      = null;
    Attribute         attribute = null;
    String            attrName  = null;

    list = attributes.getAll();

    while(list.hasMore())
    {
      attribute = (Attribute) list.next();
      attrName  = attribute.getID();

      // Only one value for any attribute
      if(attribute.size() > 1)
      {
        // This fails part-way through, and values already added to params stay there.
        throw new NamingException(attrName + " must have a single value");
      }

      // Add the value
      if(attribute.size() == 1)
      {
        // The value must be a String, or this throws ClassCastException. An attribute with no
        // values is skipped.
        params.addValue(attrName, (String) attribute.get(0));
      }
    }
  }

  /**
   * Parms:
   *  attribute - required.
   *
   * return - String[], empty if attribute has no values
   */
  public static String[] getAttributeValues(Attribute attribute)
    throws NamingException
  {
    ArrayList          values    = new ArrayList();
    NamingEnumeration  list      = null; 

    // Navigate the set of values
    for(list = attribute.getAll(); list.hasMore();)
    {
      values.add(list.next());
    }

    // Every value must be a String, or toArray throws ArrayStoreException.
    return (String[]) values.toArray(new String[0]);
  }

  /**
   * Returns an attribute constructed from a set of string values.
   */
  public static Attribute valuesToAttribute(String name, String[] values)
    throws NamingException
  {
    Attribute attr = new BasicAttribute(name);

    // A null array yields an attribute with no values rather than an error.
    if(values != null)
    {
      // Add each value
      for(int i=0; i < values.length; i++)
      {
        // A BasicAttribute built this way is unordered, so a duplicate value is not added a second
        // time.
        attr.add(values[i]);
      }
    }
    return attr;
  }

  /**
   * Returns an Attributes object based on a name-value pair list.
   */
  public static Attributes nvToAttributes(NameValue[] nvList)
  {
    Attributes list = new BasicAttributes();

    for(int i=0; i < nvList.length; i++)
    {
      // put replaces an earlier attribute with the same ID, so for a repeated name the last value
      // is kept.
      list.put(new BasicAttribute(nvList[i].name, nvList[i].value));
    }

    return list;
  }

  /**
   * Compounds a name with another.
   */
  public static Name extendCompoundName(Name name, String value, NameParser parser)
    throws NamingException
  {
    return extendCompoundName(name, parser.parse(value), parser);
  }

  /**
   * Compounds a name with another.
   */
  public static Name extendCompoundName(Name name, Name cmp, NameParser parser)
    throws NamingException
  {
    // Must not be composite
    if(name instanceof CompositeName)
    {
      // Only a compound name can be extended, because components are appended with the compound
      // syntax.
      throw new InvalidNameException("Target name can not be composite");
    }

    // Extract all components
    Name            comps[] = getComponents(cmp, parser);
    // The clone keeps the caller's name unchanged. For example, name "a" extended with composite
    // "b/c" gets "b" then "c" appended after "a".
    Name            value   = (Name) name.clone();

    for(int i=0; i < comps.length; i++)
    {
      value.addAll(comps[i]);
    }

    return value;
  }

  /**
   * Converts a name to individual components if it is composite.
   */
  public static Name[] getComponents(Name value, NameParser parser)
    throws NamingException
  {
    ArrayList   array = new ArrayList();
    Enumeration e     = null;

    // A simple name? 
    if(!(value instanceof CompositeName))
    { 
      // A non-composite name is used as given and needs no parser, so parser may be null here.
      array.add(value.clone());
    }
    else  // Composite name
    {
      if(parser == null)
      {
        throw new InvalidNameException("unable to process composite name with null parser");
      }

      for(e = value.getAll(); e.hasMoreElements();)
      {
        // Each composite component is parsed on its own by the compound parser.
        array.add(parser.parse((String) e.nextElement())); 
      }
    }
    return (Name[]) array.toArray(new Name[0]);
  }
  
  
}

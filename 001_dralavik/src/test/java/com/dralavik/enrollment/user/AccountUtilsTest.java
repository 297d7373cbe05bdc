/*
 * Tests how AccountUtils converts between Hashtables, NameValue arrays, Parameters and JNDI
 * Attributes, its compound-name helpers, and the ordered name/value list kept by Parameters. The
 * name tests use a NameParser built here over a dot-separated, left-to-right CompoundName syntax,
 * so "b.c" parses to two components.
 */
package com.dralavik.enrollment.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dralavik.enrollment.NameValue;
import com.dralavik.enrollment.Parameters;

import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;

import javax.naming.CompositeName;
import javax.naming.CompoundName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.Test;

public class AccountUtilsTest {

	/**
	 * JNDI compound-name syntax: components are read left to right and split on '.'.
	 */
	private static final Properties SYNTAX = new Properties();
	static {
		SYNTAX.put("jndi.syntax.direction", "left_to_right");
		SYNTAX.put("jndi.syntax.separator", ".");
	}
	/**
	 * Parser handed to AccountUtils wherever it builds compound names; each call creates a new
	 * CompoundName.
	 */
	private static final NameParser PARSER = name -> new CompoundName(name, SYNTAX);

	@Test
	public void convertsBetweenHashtableNameValuesAndAttributes() throws Exception {
		Hashtable base = new Hashtable();
		base.put("a", "1");
		// A non-String value; hash2nv is expected to return two values from the three merged
		// entries, so this Integer entry is not among them.
		base.put("n", new Integer(3));
		Hashtable merged = AccountUtils.addProperties(base, new NameValue[] { new NameValue("a", "2"), new NameValue("b", "3") });
		assertEquals("2", merged.get("a"));
		// addProperties is expected to return a new table, because base still holds the old value
		// of a.
		assertEquals("1", base.get("a"));
		NameValue[] values = AccountUtils.hash2nv(merged);
		assertEquals(2, values.length);
		assertEquals(AccountUtils.nv2hash(values).get("b"), "3");

		Attributes attributes = AccountUtils.nvToAttributes(values);
		Parameters params = new Parameters();
		AccountUtils.addAttributesToParams(params, attributes);
		assertEquals("2", params.getValue("a"));
		BasicAttributes twoValues = new BasicAttributes();
		twoValues.put(AccountUtils.valuesToAttribute("m", new String[] { "x", "y" }));
		assertArrayEquals(new String[] { "x", "y" }, AccountUtils.getAttributeValues(twoValues.get("m")));
		try {
			// An attribute with two values cannot map to a single parameter value, so
			// NamingException is expected.
			AccountUtils.addAttributesToParams(params, twoValues);
			fail();
		} catch (NamingException e) {
		}
		// Each attribute is expected as "id=value, ", including the trailing separator.
		assertEquals("k=v, ", AccountUtils.attributesAsString(new BasicAttributes("k", "v")));
	}

	@Test
	public void extendsCompoundNamesByComponents() throws Exception {
		Name name = PARSER.parse("a");
		// The composite "b.c/d" has two components, "b.c" and "d".
		Name[] parts = AccountUtils.getComponents(new CompositeName("b.c/d"), PARSER);
		assertEquals(2, parts.length);
		assertEquals("b.c.d", AccountUtils.extendCompoundName(PARSER.parse("b.c"), PARSER.parse("d"), PARSER).toString());
		// Each composite component is parsed with PARSER and appended: a + b.c + d gives
		// "a.b.c.d".
		assertEquals("a.b.c.d", AccountUtils.extendCompoundName(name, new CompositeName("b.c/d"), PARSER).toString());
		// Extending a name leaves the base name unchanged.
		assertEquals("a", name.toString());
		assertEquals("a.x", AccountUtils.extendCompoundName(name, "x", PARSER).toString());
		try {
			// A CompositeName base is rejected with InvalidNameException.
			AccountUtils.extendCompoundName(new CompositeName("a"), "x", PARSER);
			fail();
		} catch (InvalidNameException e) {
		}
		try {
			// A null parser with a multi-component composite gives InvalidNameException.
			AccountUtils.getComponents(new CompositeName("a/b"), null);
			fail();
		} catch (InvalidNameException e) {
		}
	}

	@Test
	public void parametersKeepOrderAndFirstMatch() {
		Parameters params = new Parameters(new NameValue[] { new NameValue("a", "1") });
		params.addValue("b", "2");
		params.addValue("a", "3");
		// toString keeps insertion order and duplicate names, and joins the pairs with '&'.
		assertEquals("a=1&b=2&a=3", params.toString());
		// getValue returns the first match, while toProperties lets the later a=3 overwrite the
		// earlier one.
		assertEquals("1", params.getValue("a"));
		assertEquals("3", params.toProperties().getProperty("a"));
		params.setValue("b", "4");
		assertArrayEquals(new String[] { "a", "b", "a" }, params.getNames());
		assertEquals("4", params.toArray()[1].value);
		assertNull(params.getValue("z"));
		try {
			// setValue only replaces an existing name; an unknown name throws
			// NoSuchElementException.
			params.setValue("z", "1");
			fail();
		} catch (NoSuchElementException e) {
		}
	}
}

/*
 * Tests the composition-hints XML that Hints.urlDecode builds, first from a ddn, a doc id and a
 * URL, then from a request mocked by a proxy over maps of parameters and attributes. The expected
 * strings show attribute escaping, CDATA wrapping, and which malformed hint values are dropped.
 */
package com.dralavik.services.application;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class HintsTest {

	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><composition-hints>";

	@Test
	public void urlDecodeWithUrlGivesLinkAndEmailUrl() {
		// The & in the ddn is escaped inside the attribute, but the URL stays raw inside CDATA.
		assertEquals(HEAD + "<docid value=\"ivn-1\"/><ddn value=\"d&amp;1\"/>"
			+ "<elink><![CDATA[<A HREF=\"http://x/?a=1&b=2\"> Click Here </A>]]></elink>"
			+ "<emailurl><![CDATA[http://x/?a=1&b=2]]></emailurl></composition-hints>",
			Hints.urlDecode("d&1", "ivn-1", "http://x/?a=1&b=2"));
	}

	@Test
	public void urlDecodeWithRequestEscapesAndSplitsCdata() {
		final Map<String, String[]> params = new HashMap<String, String[]>();
		// Pattern values take the form name=value; "bad" has no '=' and is expected to be dropped.
		params.put("pattern", new String[] { "a=<b>", "bad" });
		// Sort hints take the form name^x^direction; "a^^b" is expected to be dropped.
		params.put("SortElement", new String[] { "name^x^asc", "a^^b" });
		params.put("Filter", new String[] { "f\"1^y" });
		// Select hints take the form name^x^count; "t^x", which has no count, gives an empty count
		// attribute.
		params.put("Select", new String[] { "s^x^5", "t^x" });
		// A "]]>" inside the value has to split the CDATA section, so x]] and >y end up in two
		// separate sections.
		params.put("xml-output-style", new String[] { "x]]>y" });
		params.put("page", new String[] { "2" });
		final Map<String, Object> attrs = new HashMap<String, Object>();
		// The request attribute adds a second pattern after the parameter ones, and its "&amp;"
		// appears unchanged in the output.
		attrs.put("pattern", "c=&amp;");
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> {
				if (method.getName().equals("getParameterValues"))
					return params.get(args[0]);
				if (method.getName().equals("getParameter"))
					return params.containsKey(args[0]) ? params.get(args[0])[0] : null;
				if (method.getName().equals("getAttribute"))
					return attrs.get(args[0]);
				return null;
			});
		assertEquals(HEAD + "<docid value=\"i\"/>"
			+ "<pattern name=\"a\" value=\"&lt;b&gt;\"/><pattern name=\"c\" value=\"&amp;\"/>"
			+ "<sort-hint name=\"name\" direction=\"asc\"/>"
			+ "<filter-hint name=\"f&quot;1\"/>"
			+ "<select-hint name=\"s\" count=\"5\"/><select-hint name=\"t\" count=\"\" />"
			+ "<xml-output-style><![CDATA[x]]]]><![CDATA[>y]]></xml-output-style>"
			+ "<page-hint value=\"2\"/></composition-hints>",
			Hints.urlDecode(null, "i", request));
	}
}

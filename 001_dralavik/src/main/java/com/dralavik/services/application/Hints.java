/*
 * Builds a "composition-hints" XML string from a table name, a document id, an optional link and
 * hint values carried by an HTTP request. Both public urlDecode methods feed the private
 * five-argument builder. The builder writes the optional docid, ddn, elink and emailurl elements,
 * then hints for six fixed keys, then a page hint. For each key, request parameters are read
 * before the request attribute, and xmlEncode turns each value into one element or drops it when
 * its token count is wrong.
 */
package com.dralavik.services.application;

import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class Hints 
{
  /**
   * Wraps urlStr in an anchor that goes out as elink, and also passes urlStr itself as emailurl.
   * No request is given, so no hint elements are added. For "a.html" the elink is <A
   * HREF="a.html"> Click Here </A>.
   */
  public static String urlDecode(String tableName, String docid, 
                                 String urlStr) {
    StringBuffer elinkTmp = new StringBuffer();
    elinkTmp.append("<A HREF=\"");
    elinkTmp.append(urlStr);
    elinkTmp.append("\"> Click Here </A>");
    return urlDecode(tableName, docid, elinkTmp.toString(),
                     urlStr, null);
  }
  
  public static String urlDecode(String tableName, String docid, 
                                 HttpServletRequest request) {
    return urlDecode(tableName, docid, null, null, request);
  }
  
  private static String urlDecode(String tableName, String docid, 
                                  String elink,
                                  String emailurl,
                                  HttpServletRequest request) {
    StringBuffer buf = new StringBuffer(2048);
    buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    buf.append("<composition-hints>");
    if (docid != null)
      buf.append("<docid value=\"" + xmlEncodeER(docid) + "\"/>");
    if (tableName != null)
      buf.append("<ddn value=\"" + xmlEncodeER(tableName) + "\"/>");
    if (elink != null)
      buf.append("<elink><![CDATA[" + cdataEncode(elink) + "]]></elink>");
    if (emailurl != null)
      buf.append("<emailurl><![CDATA[" + cdataEncode(emailurl) + "]]></emailurl>");

    // These calls fix the element order of the output: pattern hints first, then regexpattern,
    // sort, filter, select and output-style hints.
    urlDecode(request, "pattern", buf);
    urlDecode(request, "regexpattern", buf);
    urlDecode(request, "SortElement", buf);
    urlDecode(request, "Filter", buf);
    urlDecode(request, "Select", buf);
    urlDecode(request, "xml-output-style", buf);

	if (request != null) {
		String pgVal = request.getParameter("page");
		if (pgVal != null) {
			buf.append("<page-hint value=\"" + xmlEncodeER(pgVal) + "\"/>");	
		}
	}
	     
    buf.append("</composition-hints>");
    return buf.toString();
  }
  
  /**
   * Appends the hints for one key, parameter values before the attribute. An attribute that is a
   * String, a String[] or an Enumeration of Strings is encoded; any other type is ignored.
   */
  private static void urlDecode(HttpServletRequest request, String key, 
                                StringBuffer buf) {
    if (request == null)
      return;
    String[] vals = request.getParameterValues(key);
    if (vals != null) {
      for (int i = 0; i < vals.length; i++) {
        try {
          xmlEncode(key, vals[i], buf);
        } catch (Exception e) {
            // swallow exception
        }
      }
    }
    Object objValue = request.getAttribute(key);
    if (objValue == null) {
    }
    else if (objValue instanceof String) {
      xmlEncode(key, (String)objValue, buf);
    }
    else if (objValue instanceof String[]) {
      vals = (String[])objValue;
      for (int i = 0; i < vals.length; i++)
        xmlEncode(key, vals[i], buf);
    }
    else if (objValue instanceof Enumeration) {
      for (Enumeration e = (Enumeration)objValue;
           e.hasMoreElements(); ) {
        xmlEncode(key, (String)e.nextElement(), buf);
      }
    }
  }

  private static void xmlEncode(String key, String value, 
    					 StringBuffer buf) 
    {
      // The keys compared by reference here are the string literals passed by the builder, which
      // Java interns, so each constant reaches its branch. A sort value needs exactly three '^'
      // tokens, and the middle one is skipped: "title^x^asc" gives <sort-hint name="title"
      // direction="asc"/>. StringTokenizer ignores empty tokens, so "title^^asc" counts two tokens
      // and is dropped.
      if (key == "SortElement") {
        StringTokenizer st = new StringTokenizer(value, "^");
        int noof = st.countTokens();
        if (noof != 3)
          return;
        buf.append("<sort-hint name=\"").append(xmlEncodeER(st.nextToken()));
        st.nextToken();
        buf.append("\" direction=\"").append(xmlEncodeER(st.nextToken())).append("\"/>");
      }
      else if (key == "Filter") {
        // Needs exactly two tokens, but only the first is written: "status^on" gives <filter-hint
        // name="status"/>.
        StringTokenizer st = new StringTokenizer(value, "^");
        int noof = st.countTokens();
        if (noof != 2)
          return;
        buf.append("<filter-hint name=\"").append(xmlEncodeER(st.nextToken())).
          append("\"/>");
      }
      else if (key == "Select") {
        // Three tokens give the name and the count from the first and third tokens, so "col^x^10"
        // gives count="10". Two tokens give an empty count, and any other count is dropped.
        StringTokenizer st = new StringTokenizer(value, "^");
        int noof = st.countTokens();
        if (noof == 3) {
          buf.append("<select-hint name=\"").append(xmlEncodeER(st.nextToken()));
          st.nextToken();
          buf.append("\" count=\"").append(xmlEncodeER(st.nextToken())).append("\"/>");
        }
        else if (noof == 2) {
          buf.append("<select-hint name=\"").append(xmlEncodeER(st.nextToken())).
            append("\" count=\"\" />");
        }
        else
          return;
      }
      else if (key == "xml-output-style") 
      {
        buf.append("<xml-output-style><![CDATA[" + cdataEncode(value) + 
                   "]]></xml-output-style>");
      }
      else {
        // Reached by pattern and regexpattern. "acct=123" gives <pattern name="acct"
        // value="123"/>, while "a=b=c" splits into three tokens and is dropped.
        StringTokenizer st = new StringTokenizer(value, "=");
        int noof = st.countTokens();
        if (noof != 2)
          return;
        buf.append("<" + key).append(" name=\"").append(xmlEncodeER(st.nextToken())).
          append("\" value=\"").append(xmlEncodeER(st.nextToken())).
            append("\"/>");
      }
    }

  /**
   * Escapes the five XML special characters for use in an attribute value. Null comes back as
   * null. Input with nothing to escape is returned as the same string, because the buffer is
   * created only on the first hit.
   */
  private static String xmlEncodeER(String value) 
    {
    if (value == null)
      return value;
    StringBuffer buf = null;
    // Walks backwards so that inserting after index i never shifts the positions still to be
    // visited. Example: "a<b" becomes "a&lt;b".
    for (int i = value.length() - 1; i >= 0; i--) {
      char ch = value.charAt(i);
      // An '&' that already starts one of the five entities is kept, so "&amp;" stays "&amp;" and
      // is not escaped twice.
      if ((ch == '&' || 
           ch == '\'' ||
           ch == '>' ||
           ch == '<' ||
           ch == '"') 
          && !(ch == '&' && findER(value, i))) {
        if (buf == null)
          buf = new StringBuffer(value);
        buf.setCharAt(i, '&');
        switch (ch) {
        case '"':
          buf.insert(i+1, "quot;");
          break;
        case '&':
          buf.insert(i+1, "amp;");
          break;
        case '\'':
          buf.insert(i+1, "apos;");
          break;
        case '<':
          buf.insert(i+1, "lt;");
          break;
        case '>':
          buf.insert(i+1, "gt;");
          break;
        }
      }
    }
    return (buf == null ? value : buf.toString());
  }

  /**
   * Keeps text inside a CDATA section by splitting each "]]>": the "]]" closes the current section
   * and a new one starts with ">". "a]]>b" becomes "a]]]]><![CDATA[>b", which a parser reads back
   * as "a]]>b".
   */
  private static String cdataEncode(String value)
    {
    if (value == null)
      return value;
    StringBuffer out = new StringBuffer(value.length());
    int start = 0;
    int end;
    while ((end = value.indexOf("]]>", start)) >= 0) {
      out.append(value.substring(start, end)).append("]]]]><![CDATA[>");
      start = end + 3;
    }
    out.append(value.substring(start));
    return out.toString();
  }

  /**
   * Only these five named entities count. A numeric reference such as "&#38;" is not matched, so
   * its '&' gets escaped.
   */
  private static boolean findER(String str, int i) 
    {
      if (i >= 0 && str != null) {
        return str.startsWith("&amp;", i) ||
          str.startsWith("&apos;", i) ||
          str.startsWith("&gt;", i) ||
        str.startsWith("&lt;", i) ||
        str.startsWith("&quot;", i);
      }
      return false;
    }
         
  /**
   * Arguments are the table name, document id and URL; missing ones become null and their elements
   * are left out. The URL goes straight into elink without the anchor wrapper, and emailurl and
   * request are null.
   */
  public final static void main(String[] args) {
      String tableName = (args.length > 0 ? args[0] : null);
      String docid = (args.length > 1 ? args[1] : null);
      String urlStr = (args.length > 2 ? args[2] : null);
      System.out.println(urlDecode(tableName, docid, urlStr, 
                                   null, null));
  }
}

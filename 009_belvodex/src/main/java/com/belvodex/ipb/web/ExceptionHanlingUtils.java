/*
 * Builds diagnostic text about a failed HTTP request for logging. The one static method reads the
 * request and its session, appends each section to a single buffer, and ends with the stack
 * traces. NEW_LINE holds the platform line separator and ends every line the method writes.
 */
package com.belvodex.ipb.web;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

@CanInvoke
public class ExceptionHanlingUtils {
	
	public final static String NEW_LINE = System.getProperty("line.separator");

    /**
     * Builds a multi-line text dump of the request: URL, session data, session attributes, request
     * parameters (values masked), headers, then the stack trace of e. The result is returned, not logged.
     * getSession() creates a session when none exists, so calling this can start one. A null e
     * prints no trace.
     */
    public static String logException(HttpServletRequest request, Throwable e) {
    	StringBuffer buf = new StringBuffer();
        buf.append(NEW_LINE).append("!===============================================================").append(NEW_LINE);
        buf.append("Exception was thrown. Session dump:");
        buf.append(NEW_LINE).append("!===============================================================").append(NEW_LINE).append(NEW_LINE);
        buf.append("[Request URL]: ").append( request.getRequestURL()).append(NEW_LINE);
        buf.append("[Session Id]: ").append(request.getSession().getId()).append(NEW_LINE)
        	.append("[Remote Address]: ").append(request.getRemoteAddr()).append(NEW_LINE)
        	.append("[Remote User]: ").append(request.getRemoteUser()).append(NEW_LINE)
        	.append("[Locale]: ").append(request.getLocale()).append(NEW_LINE).append(NEW_LINE);
        buf.append("Session parameters: ").append(NEW_LINE);
        // Session attributes whose name contains DESTRUCTION_CALLBACK are skipped. Every other
        // attribute is written using its own toString.
        for (Enumeration<String> attributeNames = request.getSession().getAttributeNames();attributeNames.hasMoreElements();) {
        	String name = attributeNames.nextElement();
        	if ( name.matches(".*DESTRUCTION_CALLBACK.*")) {
        		continue;
        	}
        	// Any exception from the lookup or from toString, such as a NullPointerException when
        	// the attribute's value is null, writes **Empty** for that name. One bad attribute
        	// therefore does not stop the rest of the dump.
        	try {
        		buf.append("\t[").append(name).append("]: ").append(request.getSession().getAttribute(name).toString()).append("; ").append(NEW_LINE);
        	}
        	catch(Exception ex){
        		buf.append("\t[").append(name).append("]: ").append("**Empty**; ").append(NEW_LINE);
        	}
        }
        buf.append(NEW_LINE).append("Request Parameters: ").append(NEW_LINE);
        // Only parameter names are read; their values are never fetched.
        for (Enumeration<String> parameterNames = request.getParameterNames();parameterNames.hasMoreElements();) {
        	String name = parameterNames.nextElement();
        	buf.append("\t[").append(name).append("]: ").append("***").append("; ").append(NEW_LINE);
        }
        buf.append(NEW_LINE).append("Headers: ").append(NEW_LINE);
        for (Enumeration<String> headerNames = request.getHeaderNames();headerNames.hasMoreElements();) {
        	String name = headerNames.nextElement();
        	buf.append("\t[").append(name).append("]: ").append(request.getHeader(name).toString()).append("; ").append(NEW_LINE);
        }
        // The stack traces go through a PrintWriter into an in-memory StringWriter, which is then
        // appended to the buffer as one block.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (e!=null) {
        	e.printStackTrace(pw);
        }
        // For a ServletException, the root cause's trace is printed after the wrapper's own trace,
        // so the underlying failure shows up in the dump.
        if (e instanceof ServletException) {
        	ServletException se = (ServletException)e;
        	Throwable c = se.getRootCause();
        	if (c!=null) {
        		c.printStackTrace(pw);
        	}
        }
        buf.append(NEW_LINE).append(sw).append(NEW_LINE);
        // In Java source "\\" is a single backslash, so each closing banner line starts with a
        // literal backslash.
        buf.append("\\!===============================================================").append(NEW_LINE);
        buf.append("\\!===============================================================").append(NEW_LINE).append(NEW_LINE).append(NEW_LINE).append(" ");
        
        return buf.toString();
    }
    
    
}

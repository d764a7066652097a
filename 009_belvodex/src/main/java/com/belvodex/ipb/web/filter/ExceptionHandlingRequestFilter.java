/*
 * Servlet filter that runs the rest of the chain and catches any ServletException that escapes it.
 * It logs the request dump from ExceptionHanlingUtils.logException and, when threadDump is true, a
 * stack dump of every live thread, then rethrows. If the exception's direct cause is a MyFaces
 * ViewNotFoundException, that cause is thrown instead of the wrapper.
 */
package com.belvodex.ipb.web.filter;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.web.ExceptionHanlingUtils;

import java.io.IOException;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.lifecycle.ViewNotFoundException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.filter.GenericFilterBean;

@Internal
public class ExceptionHandlingRequestFilter extends GenericFilterBean {

	protected final Logger logger = LoggerFactory .getLogger(getClass());
	private String generalErroPage;
	/**
	 * Defaults to false, so thread dumps are logged only after setThreadDump(true).
	 */
	private boolean threadDump;


	@Override
	protected void initFilterBean() throws ServletException {
		super.initFilterBean();
		
	}


	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// Only ServletException is caught here; IOException and runtime exceptions pass through
		// without being logged by this filter.
		try {
			chain.doFilter(request, response);
			
		} catch(ServletException e) {
			logger.error(ExceptionHanlingUtils.logException((HttpServletRequest) request, e));
			if( threadDump ){
				logger.error(dumpCurrentThreads());
			}
			
			Throwable cause = e.getCause();
			if( cause instanceof ViewNotFoundException ){
				// Unwrapping lets code further out handle a missing view by its own exception type
				// instead of a generic ServletException.
				throw (ViewNotFoundException)cause;
			} 
			throw e;
			
	   }
 }

	
	/**
     * Returns the stack traces of all live threads as text;
     * the current thread is marked with '*'.
     */
    public String dumpCurrentThreads() {
        Thread current = Thread.currentThread();
        
        String nl = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        // Thread.getAllStackTraces takes a snapshot, and threads are listed in map order, which is
        // unspecified.
        for(Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            // Thread.toString plus the state gives a heading such as "Thread[main,5,main] RUNNABLE
            // *" for the calling thread.
            sb.append(entry.getKey());
            sb.append(' ').append(entry.getKey().getState());
            if(entry.getKey() == current) {
                sb.append(" *");
            }
            sb.append(nl);
            sb.append(nl);
            for(int i = 0; i < entry.getValue().length; i++) {
            	StackTraceElement e = entry.getValue()[i];
            	sb.append("\t").append(e).append(nl);
            }
            sb.append(nl);
        }
        return sb.toString();
    }


	public String getGeneralErroPage() {
		return generalErroPage;
	}


	public void setGeneralErroPage(String generalErroPage) {
		this.generalErroPage = generalErroPage;
	}


	public boolean isThreadDump() {
		return threadDump;
	}


	public void setThreadDump(boolean threadDump) {
		this.threadDump = threadDump;
	}
	
	
		
			

}

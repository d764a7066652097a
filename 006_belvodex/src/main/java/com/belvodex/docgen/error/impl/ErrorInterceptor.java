/*
 * Wraps method calls in an AOP interceptor that routes failures through the error handler supplied
 * by the manager. Every exception except DocGenFailedException becomes a DocGenException and goes
 * to the handler. The handler's integer answer decides whether the call fails, is retried or
 * returns the configured default result. The interceptor's context string is passed along, so one
 * handler can react differently per context.
 */
package com.belvodex.docgen.error.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.error.DocGenFailedException;
import com.belvodex.docgen.api.error.ErrorHandler;
import com.belvodex.docgen.api.error.ErrorHandlerContextEnum;
import com.belvodex.docgen.api.error.ErrorHandlerManager;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Intercepts method calls and passes their exceptions to the configured error handler.
 */

@CanInvoke
@CanExtend
public class ErrorInterceptor implements MethodInterceptor {
	protected static final Logger LOG = LoggerFactory.getLogger(ErrorInterceptor.class);
    /**
     * Defaults to the core context; the string is converted back to the enum on each handled
     * failure.
     */
    protected String mContext = ErrorHandlerContextEnum.CONTEXT_CORE.getValue();
    protected Object mDefaultResult = null;
    protected ErrorHandlerManager errorHandlerManager;
    
	public ErrorHandlerManager getErrorHandlerManager() {
		return errorHandlerManager;
	}

	public void setErrorHandlerManager(ErrorHandlerManager errorHandlerManager) {
		this.errorHandlerManager = errorHandlerManager;
	}
	
	public Object invoke(MethodInvocation invocation) throws Throwable {
		debugEnter(invocation);
		try {
	        // Seeded with the default result, so a failure the handler neither fails nor retries
	        // ends the loop returning this value instead of a method result.
	        Object result = getDefaultResult();
	        
	        boolean retry;

	        do {
	            retry = false;
	            try {
	                result = invocation.proceed();
	            } catch(DocGenFailedException dgex) {
	            	LOG.debug("Passing through ex: {}", dgex.getMessage());
	            	throw dgex;
	            } catch(Throwable ex) {
	            	// A retry re-runs proceed on the same invocation with no limit on attempts, so
	            	// the loop repeats for as long as the handler keeps answering 2.
	            	retry = handleException(invocation, ex);
	            }
	        } while (retry);
	        debugResult(result);
	        return result;
		} finally {
			debugLeave(invocation);
		}
    }
	protected void debugResult(Object obj) {
	    if (!LOG.isTraceEnabled()) return;
	    String msg = "Returning result: ";
	    if (null == obj)
	        LOG.trace(msg + "null");
	    else
	        LOG.trace("{}[{}] = {}", new Object[] {msg, obj.getClass(), obj});
	}
	protected void debugEnter(MethodInvocation in) {
	    if (!LOG.isTraceEnabled()) return;
	    LOG.trace("+Intercepted method {}", in.getMethod());
	}
	protected void debugLeave(MethodInvocation in) {
	    if (!LOG.isTraceEnabled()) return;
	    LOG.trace("-Intercepted");
	}
	
	protected boolean handleException(MethodInvocation invocation, Throwable ex) throws DocGenFailedException {
		ErrorHandler errorHandler = errorHandlerManager.getErrorHandler();
		LOG.error("Docgen received exception[{}]. Invoking error handler[{}]. Context [{}]", new Object[] {ex.getMessage(), errorHandler, mContext, ex});
        DocGenException dgEx;
        if (ex instanceof DocGenException) {
            dgEx = (DocGenException) ex;
        } else {
            // Non-docgen exceptions are wrapped with the first PackageContext and first
            // DocumentContext found among the call arguments, either of which may be null.
            dgEx = new DocGenException("Document generation failed at: " + invocation.getMethod(), ex, 
                    (PackageContext) findArgument(invocation, PackageContext.class), 
                    (DocumentContext) findArgument(invocation, DocumentContext.class));
        }
        int errResult = errorHandler.handle(ErrorHandlerContextEnum.getByVal(mContext), "error", dgEx);
        LOG.debug("Error handler result: {}", errResult);
        // 1: fail the call, 2: retry it, anything else: return the default result
        if (1 == errResult) {
        	throw new DocGenFailedException(dgEx);
        }
        return 2 == errResult;
	}

	/**
	 * Returns the first argument that is an instance of the class, including subclasses, or null
	 * if none matches or there are no arguments.
	 */
	protected Object findArgument(MethodInvocation inv, Class<?> clazz) {
		Object[] args = inv.getArguments();
		for (int i=0; i<args.length; i++) {
			if (clazz.isInstance(args[i]))
				return args[i];
		}
		return null;
	}
	public String getContext() {
		return mContext;
	}
	public void setContext(String string) {
		this.mContext = string;
	}

	protected Object getDefaultResult() {
		return mDefaultResult;
	}

	public void setDefaultResult(Object object) {
		this.mDefaultResult = object;
	}
}

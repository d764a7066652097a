package com.belvodex.docgen.api.error;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * <ul>
 * <li><code>Interface</code> to handle exceptions that may occur during various processing in docgen</li>
 * </ul>
 */
@CanInvoke
@CanExtend
public interface ErrorHandler {
	/**
	 * It indicates that during error execution entire processing should be stopped 
	 */
	public final static int ERROR_ACTION_FAIL = 1;
	
	/**
	 * It indicates that during error execution should do the retry action 
	 */
	public final static int ERROR_ACTION_RETRY = 2;
	
	/**
	 * It indicates that during error execution should be ignored 
	 */
	public final static int ERROR_ACTION_IGNORE = 3;
	
	/**
	 * It indicates that during error execution should be processed the errors 
	 */
	public final static String SEVERITY_ERROR = "error";
	
	/**
	 * It indicates that during error execution should be processed the warnings 
	 */
	public final static String SEVERITY_WARNING = "warning";

	/**
	 * Error handling
	 * 
	 * @param context error type
	 * @param severity severity of the error
	 * @param ex the error instance
	 * @return returns action
	 */
	public int handle(ErrorHandlerContextEnum context, String severity, DocGenException ex);
}

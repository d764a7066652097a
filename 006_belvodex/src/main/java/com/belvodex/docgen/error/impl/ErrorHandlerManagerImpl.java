package com.belvodex.docgen.error.impl;

import com.belvodex.docgen.api.error.ErrorHandler;
import com.belvodex.docgen.api.error.ErrorHandlerManager;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Serves to provide its users (spring-configured beans) with the access to single point of error.
 */
@CanInvoke
@CanExtend
public class ErrorHandlerManagerImpl extends ErrorHandlerManager {
	/**
	 * Null until setErrorHandler is called; there is no default handler.
	 */
	private  ErrorHandler errorHandler;
	
	@Override
	public ErrorHandler getErrorHandler() {
		return errorHandler;
	}
	
	public void setErrorHandler(ErrorHandler aErrorHandler) {
		errorHandler = aErrorHandler;
	}
}

package com.belvodex.docgen.api.error;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Error Handler manager, provides the error handler implementation
 */
@CanInvoke
@CanExtend
public abstract class ErrorHandlerManager {
	
	/**
	 * Get errorhandler
	 * @return the error handler
	 */
	public abstract ErrorHandler getErrorHandler();
}

/*
 * Reports one exception raised during JSF processing. It tags the exception with a generated error
 * number, logs it, and queues a growl message and a browser console line. It then adds extra
 * diagnostics for two special cases: a duplicate component id and a failing EL expression.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.utils.PrimeFacesComponentUtil;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.myfaces.view.facelets.compiler.CheckDuplicateIdFaceletUtils;
import org.apache.myfaces.view.facelets.el.ContextAwareExceptionWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ExceptionQueueEventsHandler {

	public static final String BUNDLE = "com/belvodex/ipb/jsf/error-messages";
	
	private static final Logger LOG = LoggerFactory.getLogger(ExceptionQueueEventsHandler.class);
	
	public void handleException(Throwable cause) {
		// generate error
		String errorNumber = PrimeFacesComponentUtil.generateJSErrorNumber("EISPLA");
		// The same number appears in the log entry and in the user-visible messages, so a reported
		// number can be matched to the logged stack trace.
		LOG.error("An unexpected internal error has occurred {}", errorNumber, cause);
		
		// growl notification
		PrimeFacesComponentUtil.addGrowlMessage(FacesMessage.SEVERITY_ERROR,
				ResourceBundleUtils.getString(BUNDLE, "error_title",
						"Error {0}", new Object[]{errorNumber}),
				ResourceBundleUtils.getString(BUNDLE, "error_message", "Error in AJAX"));
		
		PrimeFacesComponentUtil.addBrowserConsoleMessage(
				"An unexpected internal error has occurred "+errorNumber+". " + ExceptionUtils.getRootCauseMessage(cause));
		
		handleDuplicateIdError(cause);
		
		handleContextAwareExceptions(cause);
		
	}

	protected void handleContextAwareExceptions(Throwable cause) {
		// Only the throwable itself is checked, not its causes, so a wrapper nested deeper
		// produces no expression details.
		if ( cause instanceof ContextAwareExceptionWrapper ) {
			// error in EL expression
			ContextAwareExceptionWrapper elEx = (ContextAwareExceptionWrapper)cause;
			
			PrimeFacesComponentUtil.addBrowserConsoleMessage( "In "+elEx.getQName()+"=\""+elEx.getExpressionString()+"\" ("+
					elEx.getLocation() );
			
			LOG.error("Error caused by expression string \"{}\" in {} (qualified name: {}", elEx.getExpressionString(),
					elEx.getLocation(), elEx.getQName());
		}
	}

	protected void handleDuplicateIdError(Throwable cause) {
		// A duplicate id error is recognised by the class of the throwable's top stack frame; a
		// throwable with no frames is skipped.
		if ( cause.getStackTrace()!= null && cause.getStackTrace().length > 0 
		        && cause.getStackTrace()[0].getClassName().equals(CheckDuplicateIdFaceletUtils.class.getName())) {
			// The new exception only serves to render the component tree dump; it is written to
			// the console and the log but is neither thrown nor returned.
			cause = new DuplicateClientIdException(cause, FacesContext.getCurrentInstance());
			PrimeFacesComponentUtil.addBrowserConsoleMessage(((DuplicateClientIdException)cause).getOutputMessage());
			LOG.error(((DuplicateClientIdException)cause).getOutputMessage());
		}
	}
}

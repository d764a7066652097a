package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.jsf.utils.FaceletContextUtil;
import com.belvodex.ipb.jsf.utils.PrimeFacesComponentUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.application.NavigationHandler;
import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerFactory;
import javax.faces.context.ExceptionHandlerWrapper;
import javax.faces.context.FacesContext;
import javax.faces.event.ExceptionQueuedEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.myfaces.lifecycle.ViewNotFoundException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.faces.webflow.JsfUtils;
import org.springframework.security.util.FieldUtils;

/**
 * JSF exception handler factory that wraps the parent's handler. Exceptions it recognises are sent
 * to a common error page, except during flow requests and AJAX requests.
 */
@Internal
public class DefaultExceptionHandlerFactory extends ExceptionHandlerFactory {
	
	private static final String EXCEPTION_FLOW_LISTENER = "exceptionFlowExecutionListener";

	private static final Logger LOG = LoggerFactory.getLogger(DefaultExceptionHandlerFactory.class);
	
	private static final String FALLBACK_RETURN_URL = "/flow?_flowId=ipb-entry-flow";
	
	private ExceptionHandlerFactory parent;
	
	/**
	 * Exception classes that are handled by redirecting to the common error page.
	 */
	private Map<Class<?>, String /* returnLabel */> processedException = null;
	
	/**
	 * Loaded on first call from the "processedException" field of the listener bean, then cached.
	 * A map passed to setProcessedException before the first call is used instead, and the bean is
	 * never read.
	 */
	@SuppressWarnings("unchecked")
	public Map<Class<?>, String /* returnLabel */> getProcessedException() {
		if ( processedException == null ) {
			try {
				// lazily taken from the exception flow listener bean
				Object bean = BeanFactoryAccess.getBean(EXCEPTION_FLOW_LISTENER);
				// The field is read from the proxy's target, because a proxy class does not carry
				// the target's fields.
				bean = FieldUtils.getFieldValue(
						safelyGetTargetObject(bean), "processedException");
				processedException = (Map<Class<?>, String>) bean;
			} catch (IllegalAccessException | BeansException e) {
				LOG.error("exceptionFlowExecutionListener does not exist", e);
			}
		}
		// Without the listener bean no exception class is listed.
		return processedException != null ? processedException : Collections.<Class<?>, String>emptyMap();
	}
	
	/**
	 * Returns the target behind a Spring AOP proxy. Non-proxies are returned as given, and if
	 * unwrapping fails the proxy itself is returned.
	 */
	private Object safelyGetTargetObject(Object proxy) {
		if (!AopUtils.isAopProxy(proxy) && !AopUtils.isCglibProxy(proxy)) {
			return proxy;
		}
		try {
			return ((Advised) proxy).getTargetSource().getTarget();
		} catch (Exception e) {
			LOG.warn("Failed to get target object from the proxy ", e);
			return proxy;
		}
	}
	
	public DefaultExceptionHandlerFactory(ExceptionHandlerFactory parent) {
		this.parent = parent;
	}

	@Override
	public ExceptionHandler getExceptionHandler() {
		return new DefaultExceptionHandler(parent.getExceptionHandler());
	}
	
	@Internal
	class DefaultExceptionHandler extends ExceptionHandlerWrapper {
		
		private ExceptionHandler delegate;
		
		public DefaultExceptionHandler(ExceptionHandler delegate) {
			this.delegate = delegate;
		}

		@Override
		public ExceptionHandler getWrapped() {
			return delegate;
		}
		

		/**
		 * Handle exception by redirecting to common error page.
		 */
		@Override
		public void handle() throws FacesException {
			
			ExceptionQueueEventsHandler handler = new ExceptionQueueEventsHandler();

			boolean shouldNavigateToCommonErrorPage = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			Map<String, Object> requestMap = fc.getExternalContext().getRequestMap();

			// The flag is reassigned on every event, so only the last event decides the
			// navigation.
			for (Iterator<ExceptionQueuedEvent> it = getUnhandledExceptionQueuedEvents().iterator(); it.hasNext();) {
				Throwable cause = it.next().getContext().getException();

				// let error handlers know about the error
				handler.handleException(cause);

				// should we redirect to common error page
				shouldNavigateToCommonErrorPage = (cause instanceof ProcessingException || getProcessedException()
						.containsKey(cause.getClass()));

				// The decision is taken again on the root cause. When there is no cause, the
				// exception itself is used.
				Throwable causedBy = ExceptionUtils.getRootCause(cause);

				if (causedBy == null) {
					causedBy = cause;
				}
				if (causedBy != null) {
					shouldNavigateToCommonErrorPage = (causedBy instanceof ProcessingException || getProcessedException()
							.containsKey(causedBy.getClass()));
				}

				// set variables needed for error remedy page
				requestMap.put("exceptionStack", PrimeFacesComponentUtil.getExceptionRepresentation(causedBy));

				if (causedBy instanceof ProcessingException) {
					ProcessingException ex = (ProcessingException) causedBy;
					requestMap.put("resultStatus", ex.getResultStatus());
				}

				// on viewNotFound always return redirect
				if (causedBy instanceof ViewNotFoundException || cause instanceof ViewNotFoundException) {
					// mark exception as handled
					markExceptionsAsHandled(getUnhandledExceptionQueuedEvents().iterator());
					// The queued events are removed first, so the wrapped handler does not
					// process them again after this exception leaves handle().
					throw new ViewNotFoundException();
				}
			}

			// Growl and console messages were already queued by the handler, so AJAX responses get
			// no navigation.
			if(PrimeFacesComponentUtil.isAjaxRequest()) {
			    // AJAX requests only get the queued messages
			    return;
			}
			
			handleNonAjaxRequests(shouldNavigateToCommonErrorPage);			
		}
		
		/**
		 * A flow request whose exception should reach the error page is left to the flow.
		 * Everything else goes on to the wrapped handler, which turns leftover events into the 500
		 * error page.
		 */
		protected void handleNonAjaxRequests(boolean shouldNavigateToCommonErrorPage) {
			// do not handle this ourself if request is processed by flow
			if(isJsfOrNonHandledFlowRequest(shouldNavigateToCommonErrorPage)) {
				Iterator<ExceptionQueuedEvent> exceptionIterator = getUnhandledExceptionQueuedEvents().iterator();
				if (!JsfUtils.isFlowRequest() && shouldNavigateToCommonErrorPage) {
					handleProcessableJsfErrors(exceptionIterator);
				} else {
					if(exceptionIterator.hasNext()) {
						LOG.debug("Handling as unhandled error leading to 500 error page");
					} else {
						LOG.debug("No errors, just redirecting to wrapped handlers");
					}
				}
				
				LOG.debug("Passing to exception handlers up the chain");
				getWrapped().handle();
			} else { 
				// flows handle these exceptions through their on-exception transitions
				// and ExceptionFlowExecutionListener
				LOG.debug("JSF exception factory is letting flow handle using on-exceptions transitions (and ExceptionFlowExecutionListener in turn)");
			}
		}
		

		protected void handleProcessableJsfErrors(Iterator<ExceptionQueuedEvent> exceptionIterator) {
			LOG.debug("Redirecting to JSF common error page");
			try {
				FacesContext fc = FacesContext.getCurrentInstance();

				// recognize entry to ipb and redirect return url there
				Map<String, Object> requestMap = fc.getExternalContext().getRequestMap();

				String returnUrl = (String) requestMap.get("returnUrl");
				if (StringUtils.isBlank(returnUrl)) {
					// return to flow... redirect out of jsf to flow
					returnUrl = FaceletContextUtil.getRequestContextPath() + FALLBACK_RETURN_URL;
				}
				// A redirect is forced. For example, "/ctx/flow?_flowId=ipb-entry-flow" becomes
				// "/ctx/flow?_flowId=ipb-entry-flow&faces-redirect=true", and "/home" becomes
				// "/home?faces-redirect=true".
				if( ! returnUrl.contains("faces-redirect=true")) {
					returnUrl += (returnUrl.contains("?") ? "&" : "?") + "faces-redirect=true";
				}
				requestMap.put("returnUrl", returnUrl);

				// jsf error page
				NavigationHandler navigationHandler = fc.getApplication().getNavigationHandler();
				navigationHandler.handleNavigation(fc, null, "/base/errors/CommonJsfError.xhtml");
				// This skips to the render phase, so the navigated error view is what gets
				// rendered.
				fc.renderResponse();
			} finally {
				// mark exceptions as handled
				markExceptionsAsHandled(exceptionIterator);
			}
		}

		/**
		 * Removes every event the iterator still yields. It does nothing when the queue is empty.
		 */
		private void markExceptionsAsHandled(Iterator<ExceptionQueuedEvent> exceptionIterator) {
			while(exceptionIterator.hasNext()) {
				LOG.debug("Marking exception as handled");
				exceptionIterator.next();
				exceptionIterator.remove();
			}
		}

		/**
		 * True for any non-flow request, and for a flow request that is not headed for the error
		 * page.
		 */
		protected boolean isJsfOrNonHandledFlowRequest(boolean shouldNavigateToCommonErrorPage) {
			return JsfUtils.isFlowRequest() == false 
					|| (JsfUtils.isFlowRequest() && shouldNavigateToCommonErrorPage == false ) ? true : false;
		}
	} // DefaultExceptionHandler
	
	
	public void setProcessedException(Map<Class<?>, String> processedException) {
		this.processedException = processedException;
	} 
	
}

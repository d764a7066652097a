/*
 * Converts an exception thrown by a rules service method into an ErrorCompoundStep, which is
 * returned in place of the normal result after the exception is logged. The error text uses the
 * first non-blank message found while walking the exception's cause chain.
 */
package com.belvodex.ipb.rating.common.interceptor;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.rating.common.calc.result.convertor2.ErrorCompoundStep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterThrowingAdvice;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles all exceptions occurred inside Rules
 */
@CanInvoke
public final class ErrorHandlingInterceptor extends AbstractServiceMethodAfterThrowingAdvice<CompoundStep> {

	private final Logger log = LoggerFactory.getLogger(ErrorHandlingInterceptor.class);

	@Override
	public CompoundStep afterThrowing(Method interfaceMethod, Exception t, Object... args) throws Exception {
		log.error("!! Exception occurred in rules", t);

		Throwable exception = t;
		String message = null;
		// The walk is bounded to ten steps; reflection wrappers are unwrapped, and an exception
		// with a blank message yields to its cause, so a wrapper around a null-message exception
		// caused by one saying "disk" gives "disk".
		for (int i = 0; i < 10; i++) {
			if (exception instanceof InvocationTargetException) {
				exception = ((InvocationTargetException) exception).getTargetException();
			} else if (isBlank(message) && exception != null) {
				message = exception.getMessage();
				exception = exception.getCause();
			} else {
				break;
			}
		}
		// A blank message leaves only the fixed prefix.
		message = isBlank(message) ? "" : ": " + message;

		ErrorCompoundStep compoundStep = new ErrorCompoundStep();
		compoundStep.setErrorMessage("Internal rating engine error" + message);
		return compoundStep;
	}

	private boolean isBlank(String message) {
		return message == null || message.trim().isEmpty();
	}

}

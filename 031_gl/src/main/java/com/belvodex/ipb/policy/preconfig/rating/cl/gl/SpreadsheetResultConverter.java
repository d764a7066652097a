/*
 * Converts the raw value a rule-service method returns into a CompoundStep tree once the call
 * completes, handing all the work to one RatingResultConverter held by this interceptor instance.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl;

import com.belvodex.ipb.policy.preconfig.rating.cl.gl.result.RatingResultConverter;

import java.lang.reflect.Method;

import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;

public class SpreadsheetResultConverter extends AbstractServiceMethodAfterReturningAdvice<CompoundStep> {

	private RatingResultConverter conv = new RatingResultConverter();

	@Override
	public CompoundStep afterReturning(Method method, Object result, Object... args) throws Exception {
		// The cast throws ClassCastException if the method returned anything other than a
		// SpreadsheetResult.
		return conv.process((SpreadsheetResult) result);
	}
}

/*
 * Converts a variations result, where each variation ID maps either to a SpreadsheetResult or to a
 * failure message, into the same structure holding CompoundStep trees. Failures are copied across
 * with their messages, and each calculated variation is converted through the
 * RatingResultConverter owned by this interceptor.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl;

import com.belvodex.ipb.policy.preconfig.rating.cl.gl.result.RatingResultConverter;

import java.lang.reflect.Method;

import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;
import org.openl.rules.variation.VariationsResult;

public class VariationsResultConverter extends
		AbstractServiceMethodAfterReturningAdvice<VariationsResult<CompoundStep>> {

	private RatingResultConverter conv = new RatingResultConverter();

	@Override
	public VariationsResult<CompoundStep> afterReturning(Method method, Object result, Object... args) throws Exception {

		// The generic cast is unchecked at runtime, so a wrong element type only fails later, when
		// a result is assigned to SpreadsheetResult in the second loop.
		VariationsResult<SpreadsheetResult> variationsResult = (VariationsResult<SpreadsheetResult>) result;
		VariationsResult<CompoundStep> resultVariations = new VariationsResult<CompoundStep>();

		for (String variationID : variationsResult.getFailedVariationIDs()) {
			String failureMessage = variationsResult.getFailureErrorForVariation(variationID);
			resultVariations.registerFailure(variationID, failureMessage);
		}

		// Each calculated variation is converted on its own, so its ID keeps the same result in
		// the output.
		for (String variationID : variationsResult.getCalculatedVariationIDs()) {
			SpreadsheetResult spreadsheetResult = variationsResult.getResultForVariation(variationID);
			CompoundStep compoundStep = conv.process(spreadsheetResult);
			resultVariations.registerResult(variationID, compoundStep);
		}

		return resultVariations;
	}

}

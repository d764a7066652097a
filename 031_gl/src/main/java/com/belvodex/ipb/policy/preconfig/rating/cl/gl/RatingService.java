package com.belvodex.ipb.policy.preconfig.rating.cl.gl;

import com.belvodex.ipb.rating.common.interceptor.ErrorHandlingInterceptor;

import org.vallaro.rules.calculation.result.convertor2.CompoundStep;
import org.vallaro.rules.context.IRulesRuntimeContext;
import org.vallaro.rules.ruleservice.core.interceptors.AnyType;
import org.vallaro.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

public interface RatingService {

	/**
	 * The rules return a SpreadsheetResult, and SpreadsheetResultConverter turns it into the
	 * CompoundStep this method declares.
	 */
	@ServiceCallAfterInterceptor({ SpreadsheetResultConverter.class, ErrorHandlingInterceptor.class })
	public CompoundStep DeterminePolicyPremium(IRulesRuntimeContext context, @AnyType Object rateObject);
}

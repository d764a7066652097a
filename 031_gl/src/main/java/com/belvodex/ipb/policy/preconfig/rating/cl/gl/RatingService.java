/*
 * Declares the rule-service entry point that rates a policy from a runtime context and an untyped
 * rating object, with the spreadsheet result turned into a CompoundStep by after-return
 * interceptors.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl;

import com.belvodex.ipb.rating.common.interceptor.ErrorHandlingInterceptor;

import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.IRulesRuntimeContext;
import org.openl.rules.ruleservice.core.interceptors.AnyType;
import org.openl.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

public interface RatingService {

	@ServiceCallAfterInterceptor({ SpreadsheetResultConverter.class, ErrorHandlingInterceptor.class })
	public CompoundStep DeterminePolicyPremium(IRulesRuntimeContext context, @AnyType Object rateObject);
}

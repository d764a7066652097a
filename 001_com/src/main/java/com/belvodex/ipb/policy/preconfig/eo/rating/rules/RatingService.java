/*
 * Declares the premium rating service: callers pass a runtime context and a policy of any type.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules;

import com.belvodex.ipb.rating.common.interceptor.ErrorHandlingInterceptor;

import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.IRulesRuntimeContext;
import org.openl.rules.ruleservice.core.interceptors.AnyType;
import org.openl.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

public interface RatingService {

    /**
     * SpreadsheetResultConvertor turns the raw rules result into the CompoundStep declared here;
     * ErrorHandlingInterceptor is listed after it.
     */
    @ServiceCallAfterInterceptor({SpreadsheetResultConvertor.class, ErrorHandlingInterceptor.class})
    public CompoundStep DeterminePolicyPremium(IRulesRuntimeContext context, @AnyType Object policy);

}

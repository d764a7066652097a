package com.belvodex.ipb.policy.preconfig.eo.rating.rules;

import com.belvodex.ipb.rating.common.interceptor.ErrorHandlingInterceptor;

import org.vallaro.rules.calculation.result.convertor2.CompoundStep;
import org.vallaro.rules.context.IRulesRuntimeContext;
import org.vallaro.rules.ruleservice.core.interceptors.AnyType;
import org.vallaro.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

public interface RatingService {

    /**
     * The listed after-interceptors turn the rules' SpreadsheetResult into the CompoundStep
     * declared here. The policy argument is accepted as any type.
     */
    @ServiceCallAfterInterceptor({SpreadsheetResultConvertor.class, ErrorHandlingInterceptor.class})
    public CompoundStep DeterminePolicyPremium(IRulesRuntimeContext context, @AnyType Object policy);

}

package com.belvodex.ipb.policy.preconfig.rating.cl.property;

import com.belvodex.ipb.rating.common.interceptor.ErrorHandlingInterceptor;

import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.IRulesRuntimeContext;
import org.openl.rules.ruleservice.core.interceptors.AnyType;
import org.openl.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

/**
 * Service interface.
 */
public interface RatingService {
    /**
     * Rule findings service method.
     * 
     * @param runTimeContext openl run time context
     * @param inParam1 policy context
     */
    @ServiceCallAfterInterceptor( { SpreadsheetResultConverter.class, ErrorHandlingInterceptor.class })
    CompoundStep DeterminePolicyPremium(IRulesRuntimeContext runTimeContext,
            @AnyType Object inParam1);
}

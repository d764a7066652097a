package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

import org.apache.commons.collections.KeyValue;
import org.springframework.webflow.execution.RequestContext;

/**
 * In both overloads, a non-null returnUrl is returned unchanged, even when empty, and the
 * parameters are then ignored.
 */
@CanInvoke
public interface FlowUrlService {

    /**
     * Calculate URL of the proposed flow. It firstly checks if there is a value specified by returnUrl parameter, if
     * so, it returns it as is. If returnUrl has null value, so URL is formed based on the flow definition and given
     * parameters.
     *
     * @param context Context for the current Web Flow
     * @param returnUrl URL specified by the return-url field of the transition configuration
     * @param parameters key-values that define parameters of the proposed flow
     */
    @SuppressWarnings("rawtypes")
    String getFlowUrl(RequestContext context, String returnUrl, KeyValue... parameters);

    /**
     * Calculate URL of the proposed flow. It firstly checks if there is a value specified by returnUrl parameter, if
     * so, it returns it as is. If returnUrl has null value, so URL is formed based on the flow definition and given
     * parameters.
     *
     * @param context Context for the current Web Flow
     * @param returnUrl URL specified by the return-url field of the transition configuration
     * @param parameters key-values that define parameters of the proposed flow
     */
    @SuppressWarnings("rawtypes")
    String getFlowUrl(RequestContext context, String returnUrl, Collection<KeyValue> parameters);
}

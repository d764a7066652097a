/*
 * Works out where a Web Flow transition should go. An explicit return URL is used unchanged.
 * Otherwise the service builds a URL that starts the current flow's definition again, with the
 * given key-value pairs as parameters. Building that URL is delegated to the injected
 * FlowTaskService, which must be set before use.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.KeyValue;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.webflow.definition.FlowDefinition;
import org.springframework.webflow.execution.FlowExecutionContext;
import org.springframework.webflow.execution.RequestContext;

@Internal
public class FlowUrlServiceImpl implements FlowUrlService {

    private FlowTaskService flowTaskService;

    public FlowUrlServiceImpl() {
    }

    protected FlowTaskService getFlowTaskService() {
        return flowTaskService;
    }

    @Required
    public void setFlowTaskService(FlowTaskService flowTaskManager) {
        this.flowTaskService = flowTaskManager;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public String getFlowUrl(RequestContext context, String returnUrl, KeyValue... parameters) {
        // The varargs form only wraps the array as a list and shares the collection logic.
        return getFlowUrl(context, returnUrl, Arrays.asList(parameters));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public String getFlowUrl(RequestContext context, String returnUrl, Collection<KeyValue> parameters) {
        // Any non-null returnUrl, even an empty one, short-circuits and skips building a URL.
        if (returnUrl != null) {
            return returnUrl;
        }
        FlowExecutionContext executionContext = context.getFlowExecutionContext();
        FlowDefinition flowDefintion = executionContext.getDefinition();
        // The id comes from the flow now executing, so the URL points back to the same flow
        // definition.
        String flowId = flowDefintion.getId();

        Map<String, String> flowParameters = new HashMap<String, String>();
        if (parameters != null) {
            for (KeyValue parameter : parameters) {
                Object key = parameter.getKey();
                Object value = parameter.getValue();
                // Pairs with a null key or value are dropped, and the rest are stored as strings.
                // A repeated key keeps the last value.
                if (key != null && value != null) {
                    flowParameters.put(key.toString(), value.toString());
                }
            }
        }
        // The two-argument variant is used, so the result has no context path and is relative.
        return flowTaskService.getFlowDefinitionUrl(flowId, flowParameters);
    }
}

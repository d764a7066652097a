package com.belvodex.ipb.base.datatypes.resolver;

import java.io.Serializable;
import java.util.Map;

/**
 * Where a screen flow starts: the context path of the application, the flow id and the request parameters.
 */
public class FlowStartInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String contextPath;
    private final String flowId;
    private final Map<String, String> params;

    public FlowStartInfo(String contextPath, String flowId, Map<String, String> params) {
        this.contextPath = contextPath;
        this.flowId = flowId;
        this.params = params;
    }

    public String getContextPath() {
        return contextPath;
    }

    public String getFlowId() {
        return flowId;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

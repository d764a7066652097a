package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.resolver.FlowStartInfo;

import java.util.Map;

/**
 * Builds URLs that start a flow, and redirects the current request.
 */
@CanInvoke
public interface FlowTaskService {
    /**
     * Returns HTTP path for creating flow URL based on FlowStartInfo object.
     *
     * @param startInfo {@link FlowStartInfo}
     * @return HTTP path for creating flow URL
     */
    String getFlowDefinitionUrl(FlowStartInfo startInfo);

    /**
     * Returns HTTP path for creating flow URL based on flow definition id and arbitrary key value pairs used
     * as parameters for flow.
     *
     * @param flowDefinitionId flow definition id
     * @param params Map of String key, String value pairs.
     * @return HTTP path for creating flow URL
     */
    String getFlowDefinitionUrl(String flowDefinitionId, Map<String, String> params);

    /**
     * Redirects the current request to url. Nothing should be rendered afterwards.
     */
    void sendRedirect(String url);
}

/*
 * Builds flow start URLs of the form context path plus "flow?_flowId=" plus the flow id, with
 * query parameters added, and performs JSF redirects. All builder variants reject a null flowId
 * and then share createFlowURL. createFlowURL adds the current product code as a productCode
 * parameter unless the caller already supplied one. The product resolver must be injected before
 * any URL is built.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.resolver.FlowStartInfo;
import com.belvodex.ipb.base.product.ProductResolver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.springframework.util.Assert;
import org.springframework.web.util.UriComponentsBuilder;

@Internal
public class FlowTaskServiceImpl implements FlowTaskService {

    /**
     * Appended to the context path, with a slash between them when the path has none, e.g. "/app"
     * and "quote" give "/app/flow?_flowId=quote"; an empty path gives a relative URL.
     */
    private static final String FLOW_PREFIX = "flow?_flowId=";
    /**
     * Supplies the current product code on every URL build. It is asked with both arguments null.
     */
    private ProductResolver productResolver;

    public FlowTaskServiceImpl() {
    }

    @Override
    public String getFlowDefinitionUrl(FlowStartInfo flowInfo) {
        Assert.notNull(flowInfo, "flowInfo argument may not be null");
        return getFlowDefinitionUrl(flowInfo.getContextPath(), flowInfo.getFlowId(), flowInfo.getParams());
    }

    /**
     * contextPath is used as given, and createFlowURL calls methods on it.
     */
    public String getFlowDefinitionUrl(String contextPath, String flowId, Map<String, String> param) {
        if (flowId == null) {
            throw new IllegalArgumentException();
        }
        return this.createFlowURL(contextPath, flowId, param);
    }

    /**
     * The empty context path makes the result relative, for example "flow?_flowId=quote".
     */
    public String getFlowDefinitionUrl(String flowId, Map<String, String> param) {
        if (flowId == null) {
            throw new IllegalArgumentException();
        }
        return this.createFlowURL("", flowId, param);
    }

    private String createFlowURL(String contextPath, String flowId, Map<String, String> param) {

        // A null map is replaced so that the product code can still be added to it.
        if (param == null)
            param = new HashMap<String, String>();

        // The entry goes into the map object itself, so a map passed in by a caller gains
        // productCode as well.
        this.appendProductCode(param);

        // An empty path or one already ending in "/" gets no extra slash, so "/app/" and "quote"
        // give "/app/flow?_flowId=quote".
        String separator = contextPath.isEmpty() || contextPath.endsWith("/") ? "" : "/";
        String finalURL = new StringBuilder(contextPath).append(separator).append(FLOW_PREFIX).append(flowId).toString();
        UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(finalURL);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.queryParam(entry.getKey(), entry.getValue());
        }
        // The built, encoded form is used only when parameters exist. For example,
        // "/app/flow?_flowId=quote&productCode=P1" is returned with the parameters encoded. With
        // no parameters, the plain concatenated string is returned unencoded. Parameter order
        // follows HashMap iteration.
        if (!param.isEmpty()) {
            finalURL = builder.build().encode().toString();
        }

        return finalURL;
    }

    private void appendProductCode(Map<String, String> param) {
        String productCode = this.productResolver.getCurrentProductCd(null, null);
        // An explicit productCode from the caller wins, and a null resolver result adds nothing.
        if ((productCode != null) && (param.containsKey("productCode") == false)) {
            param.put("productCode", productCode);
        }
    }

    @Override
    public void sendRedirect(String url) {
        try {
            FacesContext context = FacesContext.getCurrentInstance();
            // The URL is passed through encodeResourceURL before the redirect. responseComplete
            // then stops the rest of the JSF lifecycle for this request. An IOException is
            // rethrown as IllegalArgumentException, with the URL in the message.
            url = context.getExternalContext().encodeResourceURL(url);
            context.getExternalContext().redirect(url);
            context.responseComplete();
        }
        catch (IOException e) {
            throw new IllegalArgumentException("Could not send redirect to: " + url, e);
        }
    }

    public ProductResolver getProductResolver() {
        return productResolver;
    }

    public void setProductResolver(ProductResolver productResolver) {
        this.productResolver = productResolver;
    }

}

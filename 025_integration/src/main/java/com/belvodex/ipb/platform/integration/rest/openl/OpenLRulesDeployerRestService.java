package com.belvodex.ipb.platform.integration.rest.openl;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.InputStream;

import javax.ws.rs.core.Response;

/**
 * Both operations take the OpenL file as a raw stream and report their result through a JAX-RS
 * Response.
 */
@Internal
public interface OpenLRulesDeployerRestService extends OpenLRestService {

    /**
     * Deploys OpenL rules.
     * 
     * @param is stream which carries the OpenL file
     */
    public Response deployRules(InputStream is) throws Exception;

    /**
     * Redeploys OpenL rules.
     * 
     * @param is stream which carries the OpenL file
     */
    public Response redeployRules(InputStream is) throws Exception;

}

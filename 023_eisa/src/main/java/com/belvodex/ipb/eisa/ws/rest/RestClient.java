/*
 * Builds each request on the group's root target. It adds the service path from settings, then
 * path templates, query parameters, headers and an optional Basic Authorization from the request
 * context. It asks for JSON and sends the request. The JAX-RS client is made once per RestClient
 * from the shared default configuration. setRootTarget swaps the base used by later calls.
 */
package com.belvodex.ipb.eisa.ws.rest;

import com.belvodex.ipb.eisa.ws.rest.conf.client.ConfigurationFactory;
import com.belvodex.ipb.eisa.ws.rest.conf.client.DefaultConfiguration;
import com.belvodex.ipb.eisa.ws.rest.conf.metadata.IRequestContext;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Calls the REST services of one group. The group's address is the setting rest.&lt;group&gt;.url (default
 * app.protocol://app.host:app.port); a service's path is the setting rest.&lt;group&gt;.&lt;service&gt;.
 */
public class RestClient {
    public enum HttpMethod {
        GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS
    }

    private final String group;
    private final Client client;
    private WebTarget rootTarget;

    public RestClient(String group) {
        this.group = group;
        this.client = ClientBuilder.newClient(ConfigurationFactory.get(DefaultConfiguration.class).getConfig());
        this.rootTarget = client.target(PropertyProvider.getProperty(String.format("rest.%s.url", group),
                PropertyProvider.getProperty("app.protocol", "http") + "://" + PropertyProvider.getProperty("app.host")
                        + ":" + PropertyProvider.getProperty("app.port", 80)));
    }

    public Client getClient() {
        return client;
    }

    public WebTarget getRootTarget() {
        return rootTarget;
    }

    public void setRootTarget(WebTarget rootTarget) {
        this.rootTarget = rootTarget;
    }

    /**
     * The context must not be null, since its getters are called without a check. Each of its
     * parts may be null and is then skipped.
     */
    public Response processRequest(String serviceName, HttpMethod method, Object entity, IRequestContext context) {
        String path = PropertyProvider.getProperty(String.format("rest.%s.%s", group, serviceName));
        if (path == null) {
            // %2$s and %1$s reuse the arguments to name the setting. For example, service quote of
            // group policy names the setting rest.policy.quote.
            throw new IstfException(String.format("No path for REST service %s of %s (setting rest.%2$s.%1$s)", serviceName, group));
        }
        WebTarget target = rootTarget.path(path);
        if (context.getPathParams() != null) {
            // Fills {name} placeholders in the path. The map is copied into a HashMap because
            // resolveTemplates takes Map<String, Object>.
            target = target.resolveTemplates(new java.util.HashMap<>(context.getPathParams()));
        }
        if (context.getQueryParams() != null) {
            for (java.util.Map.Entry<String, java.util.List<String>> e : context.getQueryParams().entrySet()) {
                // Each value of a multi-valued key becomes its own query parameter; for example,
                // a=[1,2] gives ?a=1&a=2.
                target = target.queryParam(e.getKey(), e.getValue().toArray());
            }
        }
        Invocation.Builder request = target.request(MediaType.APPLICATION_JSON_TYPE);
        if (context.getHeaders() != null) {
            context.getHeaders().forEach((name, values) -> values.forEach(v -> request.header(name, v)));
        }
        if (context.getUser() != null) {
            // With this header present, the configuration's filter, which fills Authorization only
            // when it is absent, leaves the request's header as is.
            request.header("Authorization", context.getUser().getBasicAuthString());
        }
        // Without an entity the request is sent without a body; otherwise the entity is written as
        // JSON. The Response is returned unread, whatever its status.
        return entity == null ? request.method(method.name()) : request.method(method.name(), Entity.json(entity));
    }
}

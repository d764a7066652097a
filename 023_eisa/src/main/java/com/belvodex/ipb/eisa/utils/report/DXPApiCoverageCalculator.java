/*
 * Works out which DXP gateway API endpoints the tests reached. getCoverage picks the port, then
 * asks the healthcheck endpoint (displayMode=api) for the endpoints it reports and the Swagger
 * endpoint for every declared path and method. It builds one Endpoint per path and method, marked
 * covered when its "METHOD path" key is among the reported ones. ApiCoverage classifies each
 * endpoint by path prefix, drops the ignored types and gives totals and covered counts per type.
 * Both fetches first move the shared RestClient's root target to the chosen port.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.belvodex.ipb.eisa.ws.rest.RestClient;
import com.belvodex.ipb.eisa.ws.rest.conf.metadata.InlineRequestContext;
import com.belvodex.istf.config.PropertyProvider;
import com.jayway.jsonpath.JsonPath;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Response;

import net.minidev.json.JSONArray;

import org.apache.http.client.utils.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DXPApiCoverageCalculator {
    private static final Logger LOGGER = LoggerFactory.getLogger(DXPApiCoverageCalculator.class);

    private final RestClient restClient;
    /**
     * Types whose endpoints addEndpoint leaves out of every list and count.
     */
    private static final List<ApiCoverage.EndpointType> ignored =
            Arrays.asList(ApiCoverage.EndpointType.DXP_CLAIMS_ADJUSTER, ApiCoverage.EndpointType.DXP_BENEFITS_ADMINISTRATOR,
                    ApiCoverage.EndpointType.DXP_BENEFITS_PARTICIPANT);

    public DXPApiCoverageCalculator() {
        restClient = new RestClient("DXP_core");
    }

    public ApiCoverage getCoverage() {
        // Port 8060 when test.dxp.app is "tomcat" in any case, otherwise 9090, including the
        // default "netty".
        boolean isTomcat = PropertyProvider.getProperty("test.dxp.app", "netty").equalsIgnoreCase("tomcat");
        int port = isTomcat ? 8060 : 9090;
        ApiCoverage apiCoverage = new ApiCoverage();
        Map<String, LinkedHashMap<String, Integer>> coveredEndpoints;
        Map<String, LinkedHashMap<String, Integer>> totalEndpoints;

        // Any network or URI failure makes getCoverage return null rather than a partial result,
        // so callers must handle null.
        try {
            coveredEndpoints = getCoveredEndpoints(port);
            totalEndpoints = getTotalEndpoints(port);
        } catch (ProcessingException | URISyntaxException e) {
            LOGGER.error("Failed to retrieve DXP endpoints for coverage calculation", e);
            return null;
        }

        for (Map.Entry<String, LinkedHashMap<String, Integer>> entry : totalEndpoints.entrySet()) {
            Set<String> methods = entry.getValue().keySet();
            for (String method : methods) {
                ApiCoverage.Endpoint endpoint = new ApiCoverage.Endpoint();
                endpoint.setPath(entry.getKey());
                // The Swagger method key is upper-cased first, e.g. "get" becomes GET; valueOf
                // throws for a name with no HttpMethod constant.
                endpoint.setMethod(RestClient.HttpMethod.valueOf(method.toUpperCase()));
                // The String overload classifies the endpoint by path prefix.
                endpoint.setType(endpoint.getPath());
                // Removing rather than reading leaves coveredEndpoints holding only reported
                // endpoints that matched no declared path; the key is built the same way
                // addEndpoint builds its keys.
                endpoint.setIsCovered(coveredEndpoints.remove(String.format("%s %s", endpoint.getMethod(), endpoint.getPath())) != null);
                apiCoverage.addEndpoint(endpoint);
            }
        }

        // Logs those leftover reported endpoints.
        LOGGER.info(coveredEndpoints.keySet().toString());

        return apiCoverage;
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, LinkedHashMap<String, Integer>> getCoveredEndpoints(int port)
            throws ProcessingException, URISyntaxException {
        // Replaces the client's root target with the same URI on the given port, which also
        // affects later requests made through this RestClient.
        restClient.setRootTarget(restClient.getClient().target(new URIBuilder(restClient.getRootTarget().getUri())
                .setPort(port).build().toString()));
        Response api = restClient.processRequest("CORE.HEALTHCHECK", RestClient.HttpMethod.GET, null,
                InlineRequestContext.builder().queryParam("displayMode", "api").build());

        // The deep scan returns a JSONArray of every gatewayEndpoints value; the first one is
        // used, and its keys are the "METHOD path" strings that getCoverage removes.
        Object gatewayEndpoints = ((JSONArray) JsonPath.parse(api.readEntity(String.class)).read("$..gatewayEndpoints")).get(0);
        return (LinkedHashMap<String, LinkedHashMap<String, Integer>>) gatewayEndpoints;
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, LinkedHashMap<String, Integer>> getTotalEndpoints(int port)
            throws ProcessingException, URISyntaxException {
        restClient.setRootTarget(restClient.getClient().target(new URIBuilder(restClient.getRootTarget().getUri())
                .setPort(port).build().toString()));
        Response swagger = restClient.processRequest("CORE.SWAGGER", RestClient.HttpMethod.GET, null,
                InlineRequestContext.builder().queryParam("apiGroup", "All APIs").build());

        // Same approach for the Swagger document: the first paths object, mapping each path to a
        // map keyed by HTTP method names. Only keys are read, so the declared value type is never
        // checked at runtime.
        Object paths = ((JSONArray) JsonPath.parse(swagger.readEntity(String.class)).read("$..paths")).get(0);
        return (LinkedHashMap<String, LinkedHashMap<String, Integer>>) paths;
    }

    @SuppressWarnings("unused")
    public static class ApiCoverage {
        /**
         * Keyed by "METHOD path", so a repeated method and path replaces the earlier endpoint
         * while insertion order is kept.
         */
        private final Map<String, Endpoint> endpoints;
        private final Map<EndpointType, String> endpointTypes;

        /**
         * Private, so only code inside DXPApiCoverageCalculator creates instances; endpointTypes
         * lists every type, ignored ones included, with its display name.
         */
        private ApiCoverage() {
            endpoints = new LinkedHashMap<>();
            endpointTypes = new LinkedHashMap<>();
            for (EndpointType ep : EndpointType.values()) {
                endpointTypes.put(ep, ep.getName());
            }
        }

        public Map<EndpointType, String> getEndpointTypes() {
            return endpointTypes;
        }

        public void addEndpoint(Endpoint endpoint) {
            if (!isEndpointIgnored(endpoint)) {
                endpoints.put(String.format("%s %s", endpoint.getMethod(), endpoint.getPath()), endpoint);
            }
        }

        public List<Endpoint> getEndpoints() {
            // Returns a new list, so changes to it don't reach the stored endpoints.
            return new ArrayList<>(endpoints.values());
        }

        public List<Endpoint> getEndpoints(EndpointType type) {
            return endpoints.values().stream().filter(endpoint -> endpoint.getType().equals(type)).collect(Collectors.toList());
        }

        public int getEndpointsCount(EndpointType type) {
            return Math.toIntExact(getEndpoints().stream().filter(endpoint -> endpoint.getType().equals(type)).count());
        }

        public int getCoveredEndpointsCount() {
            return Math.toIntExact(getEndpoints().stream().filter(Endpoint::getIsCovered).count());
        }

        public int getCoveredEndpointsCount(EndpointType type) {
            return Math.toIntExact(getEndpoints().stream().filter(endpoint -> endpoint.isCovered && endpoint.getType().equals(type)).count());
        }

        private boolean isEndpointIgnored(Endpoint endpoint) {
            // The endpoint's type is dereferenced here, so it must be set before addEndpoint.
            return ignored.stream().anyMatch(s -> endpoint.type.equals(s));
        }


        public static class Endpoint {
            private String path;
            private RestClient.HttpMethod method;
            private boolean isCovered;
            private EndpointType type;

            public Endpoint() {
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public RestClient.HttpMethod getMethod() {
                return method;
            }

            public void setMethod(RestClient.HttpMethod method) {
                this.method = method;
            }

            public boolean getIsCovered() {
                return isCovered;
            }

            public void setIsCovered(boolean covered) {
                isCovered = covered;
            }

            public EndpointType getType() {
                return type;
            }

            public void setType(EndpointType type) {
                this.type = type;
            }

            public void setType(String path) {
                // Every type is checked and the last match in declaration order wins.
                // "/customer-admin/list" starts with both "/customer" and "/customer-admin/", so
                // DXP_POLICY_HOLDER_ADMINISTRATION, declared later, is kept.
                for (EndpointType et : EndpointType.values()) {
                    if (et.getPrefix() != null && path.startsWith(et.getPrefix())) {
                        this.type = et;
                    }
                }
                // Reached when no prefix matched; a type set earlier by the other setter is kept.
                if (this.type == null) this.type = EndpointType.UNKNOWN;
            }
        }

        /**
         * Groups of the paths returned by getTotalEndpoints(), matched by path prefix
         */
        public enum EndpointType {
            DXP_CORE("DXP Gateway Core APIs", "/core/"),
            DXP_AGENT("DXP Agent APIs", "/agent/"),
            DXP_POLICY_HOLDER("DXP Policy Holder APIs", "/customer"),
            DXP_QUICK_QUOTE("DXP Quick Quote APIs", "/quickquote"),
            DXP_CLAIMS_ADJUSTER("DXP Claims Adjuster", "/claims-adjuster/"),
            DXP_POLICY_HOLDER_ADMINISTRATION("DXP Policy Holder Administrator APIs", "/customer-admin/"),
            DXP_BENEFITS_ADMINISTRATOR("DXP Benefits Administrator APIs", "/benefits-admin/"),
            DXP_BENEFITS_PARTICIPANT("DXP Benefits Participant APIs", "/benefits-participant/"),
            /**
             * With a null prefix, setType(String) never matches this type and assigns it only as
             * the fallback.
             */
            UNKNOWN("Unknown", null);

            private final String name;
            private final String prefix;

            EndpointType(String name, String rx) {
                this.name = name;
                prefix = rx;
            }

            public String getName() {
                return name;
            }

            public String getPrefix() {
                return prefix;
            }
        }
    }
}

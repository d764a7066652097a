/*
 * Fetches test run data from a REST service over HTTP and maps the JSON responses onto
 * TestAnalyticsRun and TestAnalyticsRuns, using the object mapper of DefaultConfiguration. The
 * base URI is resolved in the constructor from storage properties, and setUrl can replace it.
 * Every request builds its URL from that base plus "/api/runs".
 */
package com.belvodex.ipb.eisa.utils.clients;

import com.belvodex.ipb.eisa.utils.http.HttpExecutor;
import com.belvodex.ipb.eisa.utils.http.HttpRequest;
import com.belvodex.ipb.eisa.utils.report.TestAnalyticsRun;
import com.belvodex.ipb.eisa.utils.report.TestAnalyticsRuns;
import com.belvodex.ipb.eisa.ws.rest.conf.client.ConfigurationFactory;
import com.belvodex.ipb.eisa.ws.rest.conf.client.DefaultConfiguration;
import com.belvodex.istf.config.PropertyProvider;

import java.io.IOException;
import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestAnalyticsClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestAnalyticsClient.class);
    private static final String URL_API_RUN_TEMPLATE = "%s/api/runs%s";

    private URI uri;

    /**
     * If no base URI can be resolved, the error is logged and uri stays null until setUrl is
     * called.
     */
    public TestAnalyticsClient() {
        try {
            uri = getUri();
        } catch(IOException e) {
            LOGGER.error("{}", e);
        }
    }

    public void setUrl(URI url) {
        this.uri = url;
    }

    /**
     * Appends "/" and the id, e.g. id "42" gives "<base>/api/runs/42"; the local uri shadows the
     * field, which stays unchanged.
     */
    public TestAnalyticsRun getRun(String runId) throws IOException {
        URI uri = URI.create(String.format(URL_API_RUN_TEMPLATE, this.uri, "/" + runId));
        LOGGER.info("Getting Test Analytics run by ID {}", uri);
        String response = HttpExecutor.sendRequest(new HttpRequest(uri.toURL())).getContent();
        return ConfigurationFactory.get(DefaultConfiguration.class).getObjectMapper().readValue(response, TestAnalyticsRun.class);
    }

    /**
     * Appends "?" and the query exactly as given, e.g. "status=failed" gives
     * "<base>/api/runs?status=failed". URI.create throws IllegalArgumentException if the query
     * contains characters that are illegal in a URI.
     */
    public TestAnalyticsRuns getRuns(String query) throws IOException {
        URI uri = URI.create(String.format(URL_API_RUN_TEMPLATE, this.uri, "?" + query));
        LOGGER.info("Getting Test Analytics runs by URI {}", uri);
        String response = HttpExecutor.sendRequest(new HttpRequest(uri.toURL())).getContent();
        return ConfigurationFactory.get(DefaultConfiguration.class).getObjectMapper().readValue(response, TestAnalyticsRuns.class);
    }

    /**
     * Returns the field if it is already set. Otherwise it scans the comma-separated
     * storage.names.rest list, and each enabled storage overwrites the previous choice, so the
     * last enabled one wins, e.g. with "a,b" and both enabled, b's endpoint is used. Every "/api"
     * is removed from that endpoint. This method does not store the result in the field; the
     * constructor does.
     */
    public URI getUri() throws IOException {
        if (uri != null) {
            return uri;
        }
        URI uri = null;
        for (String storage : PropertyProvider.getProperty("storage.names.rest").split(",")) {
            if (PropertyProvider.getProperty(String.format("storage.%s.enabled", storage), false)) {
                uri = URI.create(PropertyProvider.getProperty(String.format("storage.%s.endpoint", storage)).replace("/api", ""));
            }
        }
        if (uri == null) {
            throw new IOException("Cannot get Test Analytics URI from properties");
        }
        return uri;
    }
}

/*
 * Builds Kibana or Elasticsearch search URLs from a query string, and runs queries directly
 * against Elasticsearch over its transport protocol with Search Guard SSL. The URL patterns and
 * the certificate folder are static fields that ClassConfigurator may override when the class
 * loads. formatURL only builds text from properties. getHits opens a client, runs one query and
 * closes the client again.
 */
package com.belvodex.ipb.eisa.utils.clients;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.floragunn.searchguard.ssl.SearchGuardSSLPlugin;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.http.client.utils.URIBuilder;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.TransportAddress;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.transport.client.PreBuiltTransportClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KibanaClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(KibanaClient.class);

    /**
     * Folder of the PEM certificate files, relative to the working directory; %s receives the file
     * name.
     */
    @ClassConfigurator.Configurable
    private static String keyPath = "target/test-classes/elk_certificates/%s";
    @ClassConfigurator.Configurable
    private static String searchQueryUI = "#/discover?_g=(time:(from:now/w,mode:quick,to:now/w))&_a=(query:(language:lucene,query:'%s'))";
    @ClassConfigurator.Configurable
    private static String searchQueryAPI = "/_search?q=%s";

    static {
        // Static initializers run in source order, so this runs after the field defaults above are
        // assigned and they cannot overwrite the configuration.
        new ClassConfigurator(KibanaClient.class).applyConfiguration();
    }

    /**
     * When app.kibana.api is unset or true, builds an Elasticsearch REST URL: scheme from
     * app.kibana.protocol, port 9200 by default, path "kubernetes-trunk*" by default, followed by
     * searchQueryAPI, e.g. query "level:ERROR" appends "/_search?q=level:ERROR". Otherwise it
     * builds a Kibana UI URL with scheme app.protocol, no explicit port and a discover fragment
     * covering the current week. The query is inserted as given, with no URL encoding.
     */
    public String formatURL(String query) {
        // A missing path is only logged; the default paths below still apply.
        if (PropertyProvider.getProperty("app.kibana.path") == null)
            LOGGER.error("Kibana search path/index [app.kibana.path] is not specified in environment properties. " +
                    "Default UI path app/kibana List of available indexes for API http://elastic01.example:9200/_cat/indices");

        URIBuilder urlBuilder = new URIBuilder();
        if (PropertyProvider.getProperty("app.kibana.api", true)) {
            urlBuilder.setScheme(PropertyProvider.getProperty("app.kibana.protocol"))
                    .setPort(PropertyProvider.getProperty("app.kibana.port", 9200))
                    .setPath(PropertyProvider.getProperty("app.kibana.path", "kubernetes-trunk*"));
            query = String.format(searchQueryAPI, query);
        } else {
            urlBuilder.setScheme(PropertyProvider.getProperty("app.protocol"))
                    .setPath(PropertyProvider.getProperty("app.kibana.path", "app/kibana"));
            query = String.format(searchQueryUI, query);
        }
        urlBuilder
                .setHost(PropertyProvider.getProperty("app.kibana.host"));

        return urlBuilder.toString().concat(query);
    }

    /**
     * Connects to app.kibana.host on the transport port, 9300 by default rather than the 9200 used
     * in formatURL. The client uses the certificate, key and CA files found through keyPath, with
     * hostname verification turned off. The query uses query-string syntax over all indices and
     * sets no size, so only the server's default page of hits comes back. The finally block closes
     * the client even when the search fails, and the returned array stays usable afterwards.
     */
    public SearchHit[] getHits(String query) throws UnknownHostException {
        TransportClient client = new PreBuiltTransportClient(Settings.builder()
                .put("searchguard.ssl.transport.pemcert_filepath", getResourceFilePath("kirk.pem"))
                .put("searchguard.ssl.transport.pemkey_filepath",getResourceFilePath("kirk-key.pem"))
                .put("searchguard.ssl.transport.pemtrustedcas_filepath", getResourceFilePath("root-ca.pem"))
                .put("searchguard.ssl.transport.enforce_hostname_verification", false)
                .build(), SearchGuardSSLPlugin.class)
                .addTransportAddress(new TransportAddress(InetAddress.getByName(PropertyProvider.getProperty("app.kibana.host")),
                        PropertyProvider.getProperty("app.kibana.port", 9300)));
        SearchHit[] hits;
        try {
            SearchResponse response = client.prepareSearch()
                    .setQuery(QueryBuilders.queryStringQuery(query))
                    .get();
            hits = response.getHits().getHits();
        } finally {
            client.close();
        }
        return hits;
    }

    /**
     * Resolves against the working directory, e.g. "kirk.pem" becomes the absolute form of
     * "target/test-classes/elk_certificates/kirk.pem" under the default keyPath.
     */
    private String getResourceFilePath(String fileName) {
        return new File(String.format(keyPath, fileName)).getAbsolutePath();
    }
}

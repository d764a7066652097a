/*
 * Reads an issue's summary and status with one GET to the issue REST resource, asking only for
 * those two fields. It pairs them with a browse link built from the base URL. The client takes its
 * settings from the shared Jira configuration. getTicketIfJiraUnavailable builds the same kind of
 * ticket without any call, using the caller's summary and a null status.
 */
package com.belvodex.ipb.eisa.utils.clients;

import com.belvodex.ipb.eisa.ws.rest.conf.client.ConfigurationFactory;
import com.belvodex.ipb.eisa.ws.rest.conf.client.JiraConfiguration;
import com.belvodex.istf.config.PropertyProvider;
import com.fasterxml.jackson.databind.JsonNode;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.MediaType;

/**
 * Reads issues of the Jira server (setting jira.url) through its REST API, signed in as jira.login.
 */
public class JiraClient {
    private final String jiraUrl = PropertyProvider.getProperty("jira.url");
    private final Client client = ClientBuilder.newClient(ConfigurationFactory.get(JiraConfiguration.class).getConfig());

    /** The issue with its current summary and status. */
    public JiraTicket getTicket(String key) {
        // For example, key ABC-1 calls <jira.url>/rest/api/2/issue/ABC-1?fields=summary,status.
        // path() yields missing nodes rather than null, so absent fields give empty text instead
        // of an exception.
        JsonNode fields = client.target(jiraUrl).path("rest/api/2/issue").path(key).queryParam("fields", "summary,status")
                .request(MediaType.APPLICATION_JSON_TYPE).get(JsonNode.class).path("fields");
        return new JiraTicket(key, fields.path("summary").asText(), fields.path("status").path("name").asText(), browseUrl(key));
    }

    /** The issue as the test results know it, when Jira cannot be asked. */
    public JiraTicket getTicketIfJiraUnavailable(String key, String summary) {
        return new JiraTicket(key, summary, null, browseUrl(key));
    }

    private String browseUrl(String key) {
        // A trailing slash is dropped first, so base URLs with or without one give the same link.
        // With no jira.url set, the link is null.
        return jiraUrl == null ? null : jiraUrl.replaceAll("/$", "") + "/browse/" + key;
    }

    public static class JiraTicket {
        private final String key;
        private final String summary;
        private final String status;
        private final String url;

        public JiraTicket(String key, String summary, String status, String url) {
            this.key = key;
            this.summary = summary;
            this.status = status;
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public String getSummary() {
            return summary;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Models one test-analytics run read from JSON, with unknown JSON properties ignored by Jackson,
 * and derives report numbers from it. The totals and failureReasons maps feed getPassed,
 * getFailed, getSkipped, getFailedByReason and getTotal. compare uses those getters to store
 * per-key differences against another run, and getCompare later reads them back.
 * getAppEnvironmentShortName feeds getAppEnvironmentLink, which turns the environment host into a
 * URL using an optional classpath properties file.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.belvodex.ipb.eisa.utils.clients.JiraClient;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.net.InternetDomainName;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.http.client.utils.URIBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestAnalyticsRun {

    private String id;
    private String projectName;
    private String suiteName;
    private String started;
    private String appEnvironment;
    private String buildInfo;
    private String duration;
    private String groupId;
    private String previousRunId;
    private int passRate;
    private int appLogsCount;
    private int previousAppLogsCount;

    private URI uri;
    private Map<String, String> knownBugs = new HashMap<>();
    private Map<String, Integer> totals = new HashMap<>();
    private Map<String, Integer> failureReasons = new HashMap<>();
    private Map<String, Integer> compare = new HashMap<>();
    private List<JiraClient.JiraTicket> jiraTickets = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSuiteName() {
        return suiteName;
    }

    public void setSuiteName(String suiteName) {
        this.suiteName = suiteName;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getAppEnvironment() {
        return appEnvironment;
    }

    /**
     * Takes the first label of the environment domain name, so "staging.example.com" gives
     * "staging"; Guava throws IllegalArgumentException if the value is not a valid domain name.
     */
    public String getAppEnvironmentShortName() {
        return InternetDomainName
                .from(getAppEnvironment())
                .parts()
                .get(0);
    }

    public String getAppEnvironmentLink() throws URISyntaxException {
        Properties props = new Properties();
        String host = getAppEnvironment();
        try {
            String customConfigPath = String
                    .format("app/%s.properties", getAppEnvironmentShortName());
            try (InputStream is = Thread.currentThread()
                    .getContextClassLoader()
                    .getResourceAsStream("config/" + customConfigPath)) {
                if (null != is) {
                    props.load(is);
                }
            }
        } catch (IOException ex) {
            return host;
        }
        String scheme = props.getProperty("app.protocol");
        // A missing app.protocol and an empty one both fall back to http.
        if (null == scheme || scheme.isEmpty()) {
            scheme = "http";
        }
        // A port of -1, used when app.port is unset, leaves the port out of the URL, and a
        // non-numeric app.port throws NumberFormatException. app.host defaults to the environment
        // value.
        return new URIBuilder()
                .setScheme(scheme)
                .setHost(props.getProperty("app.host", host))
                .setPort(Integer.parseInt(props.getProperty("app.port", "-1")))
                .setPath(props.getProperty("app.path"))
                .build()
                .toString();
    }

    public void setAppEnvironment(String appEnvironment) {
        this.appEnvironment = appEnvironment;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(String buildInfo) {
        this.buildInfo = buildInfo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPreviousRunId() {
        return previousRunId;
    }

    public void setPreviousRunId(String previousRunId) {
        this.previousRunId = previousRunId;
    }

    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public Map<String, String> getKnownBugs() {
        return knownBugs;
    }

    public void setKnownBugs(Map<String, String> knownBugs) {
        this.knownBugs = knownBugs;
    }

    public Map<String, Integer> getFailureReasons() {
        return failureReasons;
    }

    public void setFailureReasons(Map<String, Integer> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public Map<String, Integer> getTotals() {
        return totals;
    }

    public void setTotals(Map<String, Integer> totals) {
        this.totals = totals;
    }

    /**
     * Counts unstable tests as passed. Every totals key read here and below must be present, since
     * a missing key yields null and unboxing it throws NullPointerException.
     */
    public int getPassed() {
        return this.getTotals().get("passed") + this.getTotals().get("unstable");
    }

    /**
     * Failures with a recorded reason are taken out of this count: with failed 10 and
     * failureReasons {NONE: 3, UNKNOWN: 2, X: 4}, getFailedByReason is 4 and this returns 6.
     */
    public int getFailed() {
        return this.getTotals().get("failed") - this.getFailedByReason();
    }

    public int getSkipped() {
        return this.getTotals().get("skipped");
    }

    /**
     * Sums the counts of every reason except NONE and UNKNOWN; an empty map gives 0.
     */
    public int getFailedByReason() {
        return this.getFailureReasons().entrySet().stream()
                .filter(m -> !m.getKey().equals("NONE") && !m.getKey().equals("UNKNOWN"))
                .mapToInt(m -> m.getValue())
                .sum();
    }

    public int getTotal() {
        return this.getTotals().get("actualTotal");
    }

    /**
     * Stores this run minus the given run for each metric, so a positive value means this run has
     * more. appLogsCount is compared with the previousAppLogsCount set on this object, not with
     * the other run's count. A null run leaves the previous comparison in place.
     */
    public void compare(TestAnalyticsRun run) {
        if (null != run) {
            Map<String, Integer> compareMap = new HashMap<>();
            compareMap.put("passed", getPassed() - run.getPassed());
            compareMap.put("failed", getFailed() - run.getFailed());
            compareMap.put("failedByReason", getFailedByReason() - run.getFailedByReason());
            compareMap.put("skipped", getSkipped() - run.getSkipped());
            compareMap.put("total", getTotal() - run.getTotal());
            compareMap.put("appLogsCount", getAppLogsCount() - previousAppLogsCount);
            this.compare = compareMap;
        }
    }

    /**
     * Returns 0 for a key that was never stored, which covers every key until compare has run with
     * a non-null run.
     */
    public int getCompare(String key) {
        return this.compare.get(key) == null ? 0 : this.compare.get(key);
    }

    public void addJiraTicket(JiraClient.JiraTicket ticket) {
        jiraTickets.add(ticket);
    }

    public List<JiraClient.JiraTicket> getJiraTickets() {
        return jiraTickets;
    }

    public int getAppLogsCount() {
        return appLogsCount;
    }

    public void setAppLogsCount(int appLogsCount) {
        this.appLogsCount = appLogsCount;
    }

    public void setPreviousAppLogsCount(int previousAppLogsCount) {
        this.previousAppLogsCount = previousAppLogsCount;
    }

    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }
}

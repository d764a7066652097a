/*
 * Reads a YAML report configuration from the classpath and, for each entry in order, gathers data
 * by the entry's Type: Test Analytics runs with Jenkins log counts, Jira tickets and a
 * previous-run comparison, or the last completed Jenkins builds, or DXP log warnings, or DXP API
 * coverage. Each entry's template is rendered into one shared ReportViewer, and its accumulated
 * output is written once to the nightly file. A separate path builds a single-run email from one
 * Test Analytics run, optionally with a population report. The Test Analytics client is shared by
 * all entries, and its URL is overridden per entry and then set again. Every Jenkins connection
 * logs in with the jenkins.user and jenkins.password properties when jenkins.user is set, and
 * otherwise with an empty user and the token.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.belvodex.ipb.eisa.utils.EISAppHelper;
import com.belvodex.ipb.eisa.utils.clients.JiraClient;
import com.belvodex.ipb.eisa.utils.clients.TestAnalyticsClient;
import com.belvodex.ipb.eisa.utils.http.HttpExecutor;
import com.belvodex.ipb.eisa.utils.http.HttpRequest;
import com.belvodex.ipb.eisa.ws.rest.conf.client.ConfigurationFactory;
import com.belvodex.ipb.eisa.ws.rest.conf.client.DefaultConfiguration;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.data.impl.YAMLDataProvider;
import com.belvodex.istf.utils.teststorage.listeners.TestAnalyticsListener;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.Resources;
import com.offbytwo.jenkins.JenkinsServer;
import com.offbytwo.jenkins.model.Artifact;
import com.offbytwo.jenkins.model.Build;
import com.offbytwo.jenkins.model.BuildWithDetails;
import com.offbytwo.jenkins.model.TestResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds HTML report emails from Test Analytics, Jenkins and DXP data. Every section of a file is
 * rendered into that file's own ReportViewer before the file is written.
 */
public class EmailReport {
    private static final Logger LOGGER = LoggerFactory.getLogger(EmailReport.class);

    private static final String NIGHTLY_REPORT_FILENAME = "nightly_run_email.html";
    private static final String SUITE_REPORT_FILENAME = "test_results_single_email.html";
    private static final String JENKINS_URL_KEY = "JenkinsUrl";
    private static final String JENKINS_TOKEN_KEY = "JenkinsToken";
    private static final String JENKINS_JOB_KEY = "JenkinsJob";
    private static final String TEST_ANALYTICS_URL_KEY = "TestAnalyticsUrl";

    /**
     * main replaces this with args[0]. A name without a yaml or yml extension gets ".yaml"
     * appended and is looked up under report/ on the classpath.
     */
    private static String reportConfigFileName = "report_configuration_new";
    /**
     * One client serves every entry, so an entry's TestAnalyticsUrl override must be undone before
     * the next entry runs, as generate does.
     */
    private TestAnalyticsClient taClient = new TestAnalyticsClient();
    /**
     * Only URISyntaxException and IOException are logged here. An IllegalArgumentException for an
     * unknown Type escapes main.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
           reportConfigFileName = args[0];
        }
        EmailReport emailReport = new EmailReport();
        try {
            emailReport.generate();
        } catch (URISyntaxException | IOException e) {
            LOGGER.error("Error during report generation.", e);
        }
    }

    /**
     * A single viewer collects every entry, so the nightly file holds each entry's rendered
     * template in configuration order. Nothing is written until the loop finishes.
     */
    public void generate() throws IOException, URISyntaxException {
        ReportViewer reportViewer = new ReportViewer();
        // The map is reused and cleared at the top of each pass. This only works because render
        // consumes it synchronously before the next clear.
        Map<String, Object> data = new HashMap<>();
        for (TestData td : readConfigurationFile()) {
            data.clear();
            // Entries without their own Jenkins URL or token fall back to the jenkins.url and
            // jenkins.token properties.
            if (!td.containsKey(JENKINS_URL_KEY)) {
                td.adjust(JENKINS_URL_KEY, PropertyProvider.getProperty("jenkins.url"));
            }
            if (!td.containsKey(JENKINS_TOKEN_KEY)) {
                td.adjust(JENKINS_TOKEN_KEY, PropertyProvider.getProperty("jenkins.token"));
            }
            switch (td.getValue("Type")) {
                case "TestAnalytics":
                    if (td.containsKey(TEST_ANALYTICS_URL_KEY)) {
                        taClient.setUrl(URI.create(td.getValue(TEST_ANALYTICS_URL_KEY)));
                    }
                    TestAnalyticsRuns taRuns;
                    try {
                        taRuns = getTestAnalyticsRuns(td);
                    } catch (Exception e) {
                        LOGGER.error("Unable to get TA run for Jenkins Job [{}] ", td.getValue(JENKINS_JOB_KEY));
                        if (td.containsKey(TEST_ANALYTICS_URL_KEY)) {
                            taClient.setUrl(null);
                            taClient.setUrl(taClient.getUri());
                        }
                        continue;
                    }
                    data.put("data", taRuns);
                    // On success the URL is reset whether or not this entry overrode it.
                    taClient.setUrl(null);
                    taClient.setUrl(taClient.getUri());
                    break;
                case "Jenkins":
                    Map<String, Pair<BuildWithDetails, TestResult>> jenkinsRuns;
                    try {
                        // getJenkinsRuns catches its own failures. A failing job therefore shows
                        // up as a null value in the map instead of skipping the entry.
                        jenkinsRuns = getJenkinsRuns(td);
                    } catch (Exception e) {
                        LOGGER.error("Unable to get Jenkins run for Jenkins Job [{}] ", td.getValue(JENKINS_JOB_KEY));
                        continue;
                    }
                    data.put("data", jenkinsRuns);
                    break;
                case "DXP Deserialization":
                    Map<String, Set<String>> issues = getDXPDeserializationIssues();
                    data.put("warningMap", issues);
                    break;
                case "DXP API Coverage":
                    DXPApiCoverageCalculator.ApiCoverage apiCoverage = new DXPApiCoverageCalculator().getCoverage();
                    // apiCoverage is left out when the calculator returns null, so the template
                    // has to cope with the key being absent.
                    if (apiCoverage != null) {
                      data.put("apiCoverage", apiCoverage);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Report type should be \"TestAnalytics\" or \"Jenkins\" or \"DXP Deserialization\" or \"DXP API Coverage\"");
            }
            // Every template receives its configuration entry as "config", next to the
            // type-specific key ("data", "warningMap" or "apiCoverage").
            data.put("config", td);
            reportViewer.render(td.getValue("Template"), data);
        }
        reportViewer.generate(NIGHTLY_REPORT_FILENAME);
    }
    
    public Map<String, Set<String>> getDXPDeserializationIssues() throws IOException {
    	
    	DXPLogParser dxpLogParser = new DXPLogParser();
	    return dxpLogParser.extractWarnings();
	  } 

    /**
     * The run ID comes from the merge-run property, which is then written to the listener's
     * temporary file, so later calls reuse it. Otherwise it comes from that file.
     */
    public void generateSingleRunEmail() throws NoSuchFieldException,
            IOException, URISyntaxException, IllegalAccessException, ClassNotFoundException {
        // The temporary file's path is read through reflection from the private runIdFilePath
        // field of a fresh listener instance.
        Field runIdFilePath = TestAnalyticsListener.class.getDeclaredField("runIdFilePath");
        runIdFilePath.setAccessible(true);
        File runIdFile = new File((String) runIdFilePath.get(new TestAnalyticsListener()));
        String runId = PropertyProvider.getProperty("storage.runProperties.mergeRunId");
        // If the property is blank and the file does not exist, readFileToString throws an
        // IOException.
        if (StringUtils.isBlank(runId)) {
            // Read RUN_ID from temporary file if it exists
            runId = FileUtils.readFileToString(runIdFile, StandardCharsets.UTF_8);
        } else {
            // Write RUN_ID into temporary file
            FileUtils.writeStringToFile(runIdFile, runId, StandardCharsets.UTF_8);
        }
        // Unlike the nightly path, this run gets no Jenkins log counts and no previous-run
        // comparison.
        TestAnalyticsRun run = taClient.getRun(runId);
        addJiraTickets(run);
        // The link is the client's base URI plus "/runs/" plus the run ID. For example, a base
        // ending in ".../api" and ID 42 give ".../api/runs/42".
        run.setUri(URI.create(taClient.getUri() + "/runs/" + run.getId()));
        if (PropertyProvider.getProperty("data.population.report.enabled",
                false)) {
            if (new File("populationData.txt").exists()) {
                // This writes its own file, population_report.html, apart from the suite file.
                generatePopulationEmail();
            }
        }
        // A fresh viewer keeps the suite file limited to this one run's template.
        ReportViewer reportViewer = new ReportViewer();
        reportViewer.render("suite_run_email.ftlh",
                ImmutableMap.of("data", run));
        reportViewer.generate(SUITE_REPORT_FILENAME);
    }

    public void generatePopulationEmail() throws IOException, ClassNotFoundException {
        ReportViewer reportViewer = new ReportViewer();
        try (FileInputStream fileStream = new FileInputStream(new File("populationData.txt"));
                ObjectInputStream objectStream = new ObjectInputStream(fileStream)
        ) {
            // The file must contain a Java-serialized Map. Any other object fails this unchecked
            // cast with a ClassCastException.
            Map<String, Object> vals = (Map<String, Object>) objectStream.readObject();
            reportViewer.render("data_population_email.ftlh", ImmutableMap.of("data", vals));
        }
        reportViewer.generate("population_report.html");
    }

    /**
     * Returns a map from job name to its last completed build and test results. Any failure is
     * logged and whatever was collected so far is returned, possibly an empty map.
     */
    private Map<String, Pair<BuildWithDetails, TestResult>> getJenkinsRuns(TestData td) {
        Map<String, Pair<BuildWithDetails, TestResult>> builds = new HashMap<>();
        try (JenkinsServer jenkins = (PropertyProvider.getProperty("jenkins.user") != null ?
                new JenkinsServer(URI.create(td.getValue(JENKINS_URL_KEY)),
                        PropertyProvider.getProperty("jenkins.user"),
                        PropertyProvider.getProperty("jenkins.password")) :
                new JenkinsServer(URI.create(td.getValue(JENKINS_URL_KEY)), "",
                        td.getValue(JENKINS_TOKEN_KEY)))) {
            // JenkinsJob is read as a list, so one entry can cover several jobs on the same
            // server.
            for (String job : td.getList(JENKINS_JOB_KEY)) {
                builds.put(job, getJenkinsRun(jenkins, td, job));
                LOGGER.info("Get result from jenkins job {}/job/{}", td.getValue(JENKINS_URL_KEY), job);
            }
        } catch (Exception e) {
            LOGGER.error("Cannot close connection to jenkins {}.", td.getValue(JENKINS_URL_KEY), e);
        }
        return builds;
    }

    /**
     * Test results are fetched unless SkipTestResults is exactly "true", in which case an empty
     * TestResult is paired with the build details. Returns null on any failure.
     */
    private Pair<BuildWithDetails, TestResult> getJenkinsRun(JenkinsServer jenkins, TestData td, String job) {
        try {
            TestResult testResult = new TestResult();
            if (!td.containsKey("SkipTestResults")
                    || !td.getValue("SkipTestResults").equals("true")) {
                testResult = jenkins.getJob(job).getLastCompletedBuild().getTestResult();
            }
            return new MutablePair<>(jenkins.getJob(job).getLastCompletedBuild().details(), testResult);
        } catch (Exception e) {
            LOGGER.error("Cannot get result from jenkins job {}/job/{}.",
                    td.getValue(JENKINS_URL_KEY), job, e);
            return null;
        }
    }

    /**
     * The group ID comes from the first run in the JSON at GroupRunIdUrl if that key is set.
     * Otherwise it comes from EISAppHelper, and failing that from the Jenkins job's last build
     * parameters. If none yields an ID, an IOException is thrown.
     */
    private TestAnalyticsRuns getTestAnalyticsRuns(TestData td) throws IOException, URISyntaxException {
        String groupId;
        if (td.containsKey("GroupRunIdUrl")) {
            groupId = ConfigurationFactory.get(DefaultConfiguration.class).getObjectMapper().readValue(
                    HttpExecutor.sendRequest(new HttpRequest(new URL(td.getValue("GroupRunIdUrl"))))
                            .getContent(), TestAnalyticsRuns.class).getRuns().get(0).getGroupId();
        } else {
            groupId = EISAppHelper.getGroupId();
            if (groupId == null) {
                groupId = getGroupIdFromJenkins(URI.create(td.getValue(JENKINS_URL_KEY)), td.getValue(JENKINS_TOKEN_KEY),
                        td.getValue(JENKINS_JOB_KEY));
            }
        }
        if (groupId == null) {
            throw new IOException("Cannot get Group ID from System Variables, Properties and Jenkins job");
        }

        // The query joins the group ID and the entry's filter. For example, group g1 with filter
        // "status=done" gives "groupId=g1&status=done".
        TestAnalyticsRuns runs = taClient.getRuns(String.format("groupId=%s&%s", groupId, td.getValue("TestAnalyticsFilter")));
        TestAnalyticsRuns runsFiltered = new TestAnalyticsRuns();
        // The result follows the order of the Suites keys and holds only those suites. Suites that
        // have no matching run are logged and dropped.
        for (String suiteName : td.getTestData("Suites").getKeys()) {
            TestAnalyticsRun run = runs.getRunBySuiteName(suiteName);
            if (run != null) {
                // Log counts use the global jenkins.url and jenkins.token properties rather than
                // the entry's own Jenkins values.
                LOGGER.info("Analyzing Test Analytics run suite [{}] for configuration[{}]", suiteName, td.getValue("Title"));
                /*
                 * Get total application logs count from jenkins and set it in run object
                 */
                getLogsCountFromJenkins(run, URI.create(PropertyProvider.getProperty("jenkins.url")),
                        PropertyProvider.getProperty("jenkins.token"),
                        td.getValue("JenkinsJob"), td.getTestData("Suites").getTestData(suiteName).getValue("LogFile"));
                // get issues details (Jira Ticket)
                addJiraTickets(run);
                // Runs once the Jira tickets are attached.
                compareWithPreviousRun(run);
                run.setUri(URI.create(taClient.getUri() + "/runs/" + run.getId()));
                runsFiltered.addRun(run);
            } else {
                LOGGER.error("Skipping Test Analytics run {} as it is not defined in configuration or not found in Test Analytics", suiteName);
            }
        }
        return runsFiltered;
    }

    /**
     * First tries a full Jira lookup for every known-bug key. If any lookup throws, it builds
     * tickets from each key and its stored known-bug value instead.
     */
    private TestAnalyticsRun addJiraTickets(TestAnalyticsRun run) throws URISyntaxException, IOException {
        JiraClient jiraClient = new JiraClient();
        try {
            run.getKnownBugs().keySet().forEach(key -> run.addJiraTicket(jiraClient.getTicket(key)));
        } catch (Exception e) {
            LOGGER.error("Jira is not available. \n{} \nAdding Jira tickets ID and Summary only", e.getLocalizedMessage());
            run.getKnownBugs().keySet().forEach(key -> run.addJiraTicket(jiraClient.getTicketIfJiraUnavailable(key, run.getKnownBugs().get(key))));
        }
        return run;
    }

    /**
     * The comparison happens only when a previous run ID exists. A failed fetch is logged and the
     * run is returned without comparison data.
     */
    private TestAnalyticsRun compareWithPreviousRun(TestAnalyticsRun run) {
        // get previous run
        if (run.getPreviousRunId() != null) {
            try {
                TestAnalyticsRun runPrevious = taClient.getRun(run.getPreviousRunId());
                run.compare(runPrevious);
            } catch (Exception e) {
                LOGGER.error("Cannot retrieve previous run ID {} for {}.",
                        run.getPreviousRunId(), run.getSuiteName(), e);
            }
        }
        return run;
    }

    /**
     * Counts the artifacts of the job's last completed build whose file name contains appLogPath
     * as a substring. For example, the mask "app" against "app.log", "app-2.log" and "report.html"
     * gives 2. The previous count is 0 when no earlier build is found within the lookback.
     */
    private TestAnalyticsRun getLogsCountFromJenkins(TestAnalyticsRun run, URI jenkinsServerUri, String token,
                                                     String jenkinsJobName, String appLogPath) {
        try (JenkinsServer jenkins = (PropertyProvider.getProperty("jenkins.user") != null ?
                new JenkinsServer(jenkinsServerUri,
                        PropertyProvider.getProperty("jenkins.user"),
                        PropertyProvider.getProperty("jenkins.password")) :
                new JenkinsServer(jenkinsServerUri, "", token))) {
            Build lastBuild = jenkins.getJob(jenkinsJobName)
                    .getLastCompletedBuild();
            long applicationLogsCount =
                    lastBuild.details().getArtifacts().stream()
                            .filter((Artifact artifact) ->
                                    artifact.getFileName().contains(appLogPath))
                            .count();
            // The long count is narrowed to int for the run object.
            run.setAppLogsCount((int) applicationLogsCount);
            LOGGER.info("Retrieved {} application logs count from jenkins {} by mask {}",
                    applicationLogsCount, lastBuild.getUrl(), appLogPath);
            if (run.getPreviousRunId() != null) {
                lastBuild = getPreviousCompletedBuild(jenkins, lastBuild, jenkinsJobName);
                applicationLogsCount =
                        lastBuild != null ? lastBuild.details().getArtifacts().stream()
                                .filter((Artifact artifact) ->
                                        artifact.getFileName().contains(appLogPath))
                                .count() : 0;
                run.setPreviousAppLogsCount((int) applicationLogsCount);
                LOGGER.info("Retrieved {} application logs count for previous run from jenkins {} by mask {}",
                        applicationLogsCount, lastBuild != null ? lastBuild.getUrl() : null, appLogPath);
            }
        } catch (IOException e) {
            LOGGER.error("Unable to get logs count from Jenkins", e);
        }
        return run;
    }

    /**
     * Walks back from the given build number, at most 9 steps, and stops at the first lookup that
     * returns non-null. It never asks for build 0. Build 5 tries 4, 3, 2 and 1, while build 20
     * tries 19 down to 11.
     */
    private Build getPreviousCompletedBuild(JenkinsServer jenkins, Build build, String jenkinsJobName) throws IOException {
        Build previousBuild = null;
        int step = 1;
        while (previousBuild == null && build.getNumber() != step && step < 10) {
            previousBuild = jenkins.getJob(jenkinsJobName)
                    .getBuildByNumber(build.getNumber() - step);
            step++;
        }
        if (previousBuild == null) {
            LOGGER.info("Unable to find previous build for Jenkins job [{}]", jenkinsJobName);
        }
        return previousBuild;
    }

    /**
     * Reads parameters from the last build, completed or not. The lowercase run_group_id is
     * preferred over RUN_GROUP_ID. Returns null on any failure, which the caller turns into an
     * IOException.
     */
    private String getGroupIdFromJenkins(URI jenkinsServerUri, String token, String jenkinsJobName) throws IOException {
        try (JenkinsServer jenkins = (PropertyProvider.getProperty("jenkins.user") != null ?
                new JenkinsServer(jenkinsServerUri,
                        PropertyProvider.getProperty("jenkins.user"),
                        PropertyProvider.getProperty("jenkins.password")) :
                new JenkinsServer(jenkinsServerUri, "", token))) {
            Map<String, String> jobParams = jenkins.getJob(jenkinsJobName)
                    .getLastBuild().details().getParameters();
            return jobParams.containsKey("run_group_id") ? jobParams.get("run_group_id") :
                    jobParams.get("RUN_GROUP_ID");
        } catch (Exception e) {
            LOGGER.error("Cannot get RUN_GROUP_ID from Jenkins {}/job/{}.",
                    jenkinsServerUri, jenkinsJobName, e);
            return null;
        }
    }

    private List<TestData> readConfigurationFile() throws IOException {
        // The resource is copied to a temp file, as YAMLDataProvider reads a directory, which a
        // jar does not have.
        String name = FilenameUtils.isExtension(reportConfigFileName, "yaml", "yml") ? reportConfigFileName : reportConfigFileName + ".yaml";
        File file = File.createTempFile("TMP", ".yaml");
        try {
            FileUtils.copyURLToFile(Resources.getResource("report/" + name), file);
            // The provider reads the temporary file's directory and looks up the file by its base
            // name under the "Report" key. The file is deleted in the finally block, after parsing
            // has finished.
            return new YAMLDataProvider(file.getParent()).getTestDataList(FilenameUtils.removeExtension(file.getName()), "Report");
        } finally {
            FileUtils.deleteQuietly(file);
        }
    }
}

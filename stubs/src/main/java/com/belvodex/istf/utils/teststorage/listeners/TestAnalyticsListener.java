// Plain stand-in for the outside istf TestAnalyticsListener, the TestNG listener that stores results in the in-house
// Test Analytics server (its stand-in: TestAnalyticsServer). This one keeps the run's tests and attachments in memory,
// retries a failed test up to "test.retry.count" times (default 0), records each finished suite as a run in every
// enabled storage (settings storage.names.rest, storage.<name>.enabled, storage.<name>.endpoint) and writes the id of
// the recorded run to the run id file the e-mail report reads.
package com.belvodex.istf.utils.teststorage.listeners;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.utils.teststorage.models.Attachment;
import com.belvodex.istf.utils.teststorage.models.Test;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.IConfigurationListener;
import org.testng.IExecutionListener;
import org.testng.IRetryAnalyzer;
import org.testng.ISuite;
import org.testng.ISuiteListener;
import org.testng.ISuiteResult;
import org.testng.ITestContext;
import org.testng.ITestListener;
import org.testng.ITestResult;
import org.testng.Reporter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class TestAnalyticsListener implements ITestListener, ISuiteListener, IConfigurationListener, IExecutionListener, IRetryAnalyzer {
    protected static final Logger LOGGER = LoggerFactory.getLogger(TestAnalyticsListener.class);
    private static final Map<String, Test> TESTS = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> RETRIES = new ConcurrentHashMap<>();
    private static final ObjectMapper JSON = new ObjectMapper();
    private String runIdFilePath = new File(System.getProperty("java.io.tmpdir"), "ta_run_id.txt").getPath();
    /** The group of the runs of this execution: setting storage.runProperties.groupId, else a new one. */
    private final String groupId = PropertyProvider.getProperty("storage.runProperties.groupId", UUID.randomUUID().toString());
    protected final AppHelper appHelper = new AppHelper();

    /** What the application reported for the current test's failure: the first line of its message. */
    public static class AppHelper {
        public String fetchKnownException() {
            ITestResult result = Reporter.getCurrentTestResult();
            Throwable t = result == null ? null : result.getThrowable();
            return t == null || t.getMessage() == null ? null : t.getMessage().split("\n")[0];
        }
    }

    private static String key(ITestResult result) {
        return result.getMethod().getQualifiedName();
    }

    private Test test(ITestResult result) {
        return TESTS.computeIfAbsent(key(result), Test::new);
    }

    @Override
    public void onTestStart(ITestResult result) {
        test(result).setStatus("RUNNING");
    }

    @Override
    public void onTestSuccess(ITestResult result) {
        finish(result, "PASSED");
    }

    @Override
    public void onTestFailure(ITestResult result) {
        finish(result, "FAILED");
    }

    @Override
    public void onTestSkipped(ITestResult result) {
        finish(result, "SKIPPED");
    }

    @Override
    public void onTestFailedButWithinSuccessPercentage(ITestResult result) {
        finish(result, "PASSED");
    }

    private void finish(ITestResult result, String status) {
        Test test = test(result);
        test.setStatus(status);
        createAuxAttachments(result);
        if (!result.wasRetried()) {
            onLastTestInvocation(result, test);
        }
    }

    /** Attaches what the framework gathers for every finished test (nothing here); subclasses add their own. */
    protected void createAuxAttachments(ITestResult result) {
    }

    protected void onLastTestInvocation(ITestResult result, Test test) {
    }

    protected void createAttachment(ITestResult result, String path, Attachment.Type type, String label, Map<String, String> properties) {
        test(result).getAttachments().add(new Attachment(path, type, label));
    }

    /** A failure is covered when a known issue explains it; the issue tracker of the server is not here: none is. */
    protected boolean isFailureCovered() {
        return false;
    }

    @Override
    public boolean retry(ITestResult result) {
        int max = PropertyProvider.getProperty("test.retry.count", 0);
        return RETRIES.computeIfAbsent(key(result), k -> new AtomicInteger()).incrementAndGet() <= max;
    }

    public static Map<String, Test> getTests() {
        return TESTS;
    }

    @Override
    public void onStart(ISuite suite) {
    }

    @Override
    public void onFinish(ISuite suite) {
        Map<String, Object> run = run(suite);
        for (String storage : PropertyProvider.getProperty("storage.names.rest", "").split(",")) {
            if (PropertyProvider.getProperty(String.format("storage.%s.enabled", storage), false)) {
                try {
                    String id = record(PropertyProvider.getProperty(String.format("storage.%s.endpoint", storage)) + "/runs", run);
                    Files.write(Paths.get(runIdFilePath), id.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    LOGGER.error("Cannot record the run of suite {} in storage {}", suite.getName(), storage, e);
                }
            }
        }
    }

    /** The suite's run: its totals, without the attempts that were retried (a test passed on a retry is unstable). */
    private Map<String, Object> run(ISuite suite) {
        int passed = 0;
        int unstable = 0;
        int failed = 0;
        int skipped = 0;
        for (ISuiteResult suiteResult : suite.getResults().values()) {
            ITestContext context = suiteResult.getTestContext();
            Set<String> retried = context.getSkippedTests().getAllResults().stream().filter(ITestResult::wasRetried)
                    .map(TestAnalyticsListener::key).collect(Collectors.toSet());
            for (ITestResult result : context.getPassedTests().getAllResults()) {
                if (retried.contains(key(result))) {
                    unstable++;
                } else {
                    passed++;
                }
            }
            failed += context.getFailedTests().size();
            skipped += (int) context.getSkippedTests().getAllResults().stream().filter(r -> !r.wasRetried()).count();
        }
        int total = passed + unstable + failed + skipped;
        Map<String, Integer> totals = new LinkedHashMap<>();
        totals.put("passed", passed);
        totals.put("unstable", unstable);
        totals.put("failed", failed);
        totals.put("skipped", skipped);
        totals.put("actualTotal", total);
        Map<String, Object> run = new LinkedHashMap<>();
        run.put("suiteName", suite.getName());
        run.put("groupId", groupId);
        run.put("appEnvironment", PropertyProvider.getProperty("app.host"));
        run.put("status", "finished");
        run.put("passRate", total == 0 ? 0 : Math.round(100.0 * (passed + unstable) / total));
        // No issue tracker is asked (see isFailureCovered): no failure has a known bug or reason.
        run.put("knownBugs", Collections.emptyMap());
        run.put("failureReasons", Collections.singletonMap("UNKNOWN", failed));
        run.put("totals", totals);
        return run;
    }

    /** Posts the run to the storage's runs and returns the id the storage gave it. */
    private static String record(String url, Map<String, Object> run) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream os = connection.getOutputStream()) {
            JSON.writeValue(os, run);
        }
        try (InputStream is = connection.getInputStream()) {
            return JSON.readTree(is).path("id").asText();
        }
    }

    @Override
    public void onConfigurationSuccess(ITestResult result) {
    }

    @Override
    public void onConfigurationFailure(ITestResult result) {
    }

    @Override
    public void onConfigurationSkip(ITestResult result) {
    }

    @Override
    public void beforeConfiguration(ITestResult result) {
    }

    @Override
    public void onExecutionStart() {
    }

    @Override
    public void onExecutionFinish() {
    }
}

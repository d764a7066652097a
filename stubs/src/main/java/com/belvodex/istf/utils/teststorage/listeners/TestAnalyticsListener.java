// Plain stand-in for the outside istf TestAnalyticsListener, the TestNG listener that stores results in the in-house
// Test Analytics server (not rebuilt). This one keeps the run's tests and attachments in memory, retries a failed test
// up to "test.retry.count" times (default 0) and keeps the run id file path the e-mail report reads.
package com.belvodex.istf.utils.teststorage.listeners;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.utils.teststorage.models.Attachment;
import com.belvodex.istf.utils.teststorage.models.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.IConfigurationListener;
import org.testng.IExecutionListener;
import org.testng.IRetryAnalyzer;
import org.testng.ISuite;
import org.testng.ISuiteListener;
import org.testng.ITestListener;
import org.testng.ITestResult;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TestAnalyticsListener implements ITestListener, ISuiteListener, IConfigurationListener, IExecutionListener, IRetryAnalyzer {
    protected static final Logger LOGGER = LoggerFactory.getLogger(TestAnalyticsListener.class);
    private static final Map<String, Test> TESTS = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> RETRIES = new ConcurrentHashMap<>();
    private String runIdFilePath = new File(System.getProperty("java.io.tmpdir"), "ta_run_id.txt").getPath();
    protected final AppHelper appHelper = new AppHelper();

    /** What the application reported for the current test's last failure. */
    public static class AppHelper {
        private final ThreadLocal<String> lastFailure = new ThreadLocal<>();

        public String fetchKnownException() {
            return lastFailure.get();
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
        Throwable t = result.getThrowable();
        appHelper.lastFailure.set(t == null || t.getMessage() == null ? null : t.getMessage().split("\n")[0]);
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

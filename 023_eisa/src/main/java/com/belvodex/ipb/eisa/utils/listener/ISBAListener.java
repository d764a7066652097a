/*
 * Adds pass-rate tracking, retry-suite generation, email reporting and application-log attachments
 * to the analytics test listener. Test outcomes go to PassRateManager and last-invocation results
 * to a static RetrySuiteGenerator shared by all instances; at execution finish the retry suite is
 * generated, the email built, and PassRateManager's exception check runs last.
 */
package com.belvodex.ipb.eisa.utils.listener;

import com.belvodex.ipb.eisa.utils.PassRateManager;
import com.belvodex.ipb.eisa.utils.RetrySuiteGenerator;
import com.belvodex.ipb.eisa.utils.log.LogGrabberService;
import com.belvodex.ipb.eisa.utils.report.EmailReport;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.utils.datetime.DateTimeUtils;
import com.belvodex.istf.utils.teststorage.listeners.TestAnalyticsListener;
import com.belvodex.istf.utils.teststorage.models.Test;
import com.belvodex.istf.utils.teststorage.utils.TestNGUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.IExecutionListener;
import org.testng.ISuite;
import org.testng.ITestResult;

public class ISBAListener extends TestAnalyticsListener implements IExecutionListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(ISBAListener.class);
    private static final String ERROR_500_MESSAGE = "Errors: Error 500. Internal server error occurred";
    private static RetrySuiteGenerator suiteGenerator = new RetrySuiteGenerator();
    /**
     * Read once at class load, so later property changes are ignored.
     */
    private static boolean is500RetryEnabled = PropertyProvider.getProperty("test.repeat.on500", false);

    @Override
    public void onTestFailure(ITestResult iTestResult) {
        // A failing server-time lookup is only logged, so the outcome below is still recorded.
        try {
            LOGGER.info("Time on server is: " + DateTimeUtils.getCurrentDateTime());
        } catch (Exception e) {
            LOGGER.info("Server date cannot be found:" + e);
        }
        // markTest gets true here and false on success; the second flag is isFailureCovered, while
        // successes always pass false.
        PassRateManager.get().markTest(true, isFailureCovered());
        super.onTestFailure(iTestResult);
    }

    @Override
    public void onTestSuccess(ITestResult iTestResult) {
        super.onTestSuccess(iTestResult);
        PassRateManager.get().markTest(false, false);
    }

    protected void onLastTestInvocation(ITestResult iTestResult, Test test) {
        suiteGenerator.collectFailedTests(iTestResult, isFailureCovered());
    }

    @Override
    public void onFinish(ISuite iSuite) {
        super.onFinish(iSuite);
        suiteGenerator.setRootSuiteData(TestNGUtils.getRootSuite(iSuite));
        PassRateManager.get().setTotalTestCount(iSuite);
    }

    @Override
    protected void createAuxAttachments(ITestResult iTestResult) {
        super.createAuxAttachments(iTestResult);
        processApplicationLogs(iTestResult);
    }

    /**
     * With test.repeat.on500 on, the parent decides; otherwise a known exception equal to
     * ERROR_500_MESSAGE blocks the retry and any other falls back to the parent.
     */
    @Override
    public boolean retry(ITestResult iTestResult) {
        //Retry on 500 error happens only when test.repeat.on500 is enabled
        if (is500RetryEnabled) {
            return super.retry(iTestResult);
        }

        final String knownException = appHelper.fetchKnownException();
        if (ERROR_500_MESSAGE.equals(knownException)) {
            return false;
        }

        return super.retry(iTestResult);
    }

    @Override
    public void onExecutionFinish() {
        super.onExecutionFinish();
        suiteGenerator.generateSuite();
        // Email failures are only logged, so the pass-rate check below still runs after the retry
        // suite is written.
        try {
            new EmailReport().generateSingleRunEmail();
        } catch (Exception e) {
            LOGGER.warn("Error while generating email:", e);
        }
        PassRateManager.get().throwExceptionIfNeeded();
    }

    private void processApplicationLogs(ITestResult iTestResult) {
        // Passing tests skip logs only when listener.onsuccess.disable.logs is true.
        if (iTestResult.isSuccess() && PropertyProvider.getProperty("listener.onsuccess.disable.logs", false)) {
            return;
        }

        // Comma list of substrings matched against the test instance's toString; empty entries are
        // skipped, so ',Login,' matches any instance text containing Login.
        final List<String> ignoredTestNamesForErrorLog = Arrays.asList(PropertyProvider.getProperty("test.ignore.applog").split(","));
        final boolean errorLogShouldBeIgnored = ignoredTestNamesForErrorLog.stream().anyMatch(ignoredTest ->
                !ignoredTest.isEmpty() && iTestResult.getMethod().getInstance().toString().contains(ignoredTest));

        LogGrabberService.getLogGrabbers().forEach(iLogGrabber -> {
            if (errorLogShouldBeIgnored) {
                return;
            }
            String logGrabbingResult =null;
            // A failing grabber is only logged and leaves null, so no attachment is made for it
            // and the other grabbers still run.
            try {
                logGrabbingResult =iLogGrabber.getDownloadedLogPath();
            } catch (Exception e) {
                LOGGER.info("Unable to fetch application logs using [{}] log grabber", iLogGrabber.getLogType());
            }
            if (logGrabbingResult != null) {
                createAttachment(iTestResult, logGrabbingResult, iLogGrabber.getLogAttachmentType(), iLogGrabber.getLogAnalyticsLabel(), null);
            }
        });
    }
}

/*
 * Connects TestNG lifecycle events to the PEF time-shift machinery held by PEFManager. At
 * execution start it enables the manager, can resync the remote clock, and can move the clock to a
 * configured initial date. At execution finish it can resync the clock again. Around every
 * configuration and test method it calls PEFManager.startMethod before the parent listener's hook,
 * and every outcome hook calls finishMethod after the parent's hook.
 */
package com.belvodex.ipb.eisa.pef;

import com.belvodex.ipb.eisa.utils.TimeSetterUtil;
import com.belvodex.ipb.eisa.utils.listener.ISBAListener;
import com.belvodex.istf.config.PropertyProvider;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.IConfigurationListener2;
import org.testng.IExecutionListener;
import org.testng.ISuiteListener;
import org.testng.ITestListener;
import org.testng.ITestResult;

public class PEFListener extends ISBAListener implements ITestListener, IConfigurationListener2, IExecutionListener, ISuiteListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(PEFListener.class);

    @Override
    public void onExecutionStart() {
        super.onExecutionStart();

        // Sets the flag that PEFManager.isEnabled reports; nothing here clears it again.
        PEFManager.getInstance().setEnabled();
        adjustTime("pef.adjust_time.at_start_tests");
        // Runs after the optional resync, so when both are configured the initial date is the last
        // time set at start.
        setInitialTime();
    }

    @Override
    public void onExecutionFinish() {
        super.onExecutionFinish();
        adjustTime("pef.adjust_time.at_finish_tests");
    }

    @Override
    public void onConfigurationSuccess(ITestResult tr) {
        super.onConfigurationSuccess(tr);
        finishConfigurationMethod(tr);
    }

    @Override
    public void onConfigurationFailure(ITestResult tr) {
        super.onConfigurationFailure(tr);
        finishConfigurationMethod(tr);
    }

    @Override
    public void onConfigurationSkip(ITestResult tr) {
        super.onConfigurationSkip(tr);
        finishConfigurationMethod(tr);
    }

    @Override
    public void beforeConfiguration(ITestResult tr) {
        // The start call comes before the parent's hook and the finish calls come after it, so the
        // parent's handling falls inside the span PEFManager tracks.
        startConfiguration(tr);
        super.beforeConfiguration(tr);
    }

    @Override
    public void onTestStart(ITestResult result) {
        startTest(result);
        super.onTestStart(result);
    }

    @Override
    public void onTestSuccess(ITestResult result) {
        super.onTestSuccess(result);
        finishTest(result);
    }

    @Override
    public void onTestFailure(ITestResult result) {
        super.onTestFailure(result);
        finishTest(result);
    }

    @Override
    public void onTestSkipped(ITestResult result) {
        super.onTestSkipped(result);
        finishTest(result);
    }

    @Override
    public void onTestFailedButWithinSuccessPercentage(ITestResult result) {
        super.onTestFailedButWithinSuccessPercentage(result);
        finishTest(result);
    }

    /**
     * Reads the named property as a boolean that defaults to false and asks the time-setter client
     * to adjust only when it is true. Any exception is logged with its message and swallowed, so
     * the run continues.
     */
    private void adjustTime(String property) {
        if (PropertyProvider.getProperty(property, false)) {
            try {
                TimeSetterUtil.getInstance().getTimeSetterClient().adjustTime();
                LOGGER.info("PEF: Property [{}] set to true. Time adjusted back to [{}]", property, TimeSetterUtil.getInstance().getCurrentTime());
            } catch (Exception e) {
                LOGGER.error("PEF: Property [{}] set to true. But there were an error \n{}", property, e.getMessage());
            }
        }
    }

    /**
     * Resolves the pef.initial.time markup through PEFMarkupParser to a date at the working-day
     * start and sets the remote clock to it. A missing or empty property skips this, while a parse
     * failure is not caught here and propagates out of onExecutionStart.
     */
    private void setInitialTime() {
        String initialTimePattern = PropertyProvider.getProperty("pef.initial.time", "");
        if (StringUtils.isNotEmpty(initialTimePattern)) {
            LOGGER.info("PEF: Setting initial time to [{}]", initialTimePattern);
            TimeSetterUtil.getInstance().getTimeSetterClient().setDateTime(new PEFMarkupParser().parseLocalDateTime(initialTimePattern));
        }
    }

    /**
     * The thread id is logged because PEFManager records start times per thread.
     */
    private void startConfiguration(ITestResult tr) {
        LOGGER.trace("PEF: START CONFIGURATION FOR METHOD {} by {}",
                tr.getMethod().getMethodName(),
                Thread.currentThread().getId());
        PEFManager.getInstance().startMethod();
    }

    private void finishConfigurationMethod(ITestResult tr) {
        LOGGER.trace("PEF: FINISH CONFIGURATION FOR METHOD {} by {}",
                tr.getMethod().getMethodName(),
                Thread.currentThread().getId());
        PEFManager.getInstance().finishMethod();
    }

    private void startTest(ITestResult tr) {
        LOGGER.trace("PEF: START TEST FOR METHOD {} by {}",
                tr.getMethod().getMethodName(),
                Thread.currentThread().getId());
        PEFManager.getInstance().startMethod();
    }

    private void finishTest(ITestResult tr) {
        LOGGER.trace("PEF: FINISH TEST FOR METHOD {} by {}",
                tr.getMethod().getMethodName(),
                Thread.currentThread().getId());
        PEFManager.getInstance().finishMethod();
    }
}

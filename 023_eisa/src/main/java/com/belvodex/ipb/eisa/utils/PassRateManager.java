package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.ISuite;

public final class PassRateManager {
    private static final String EXCEPTION_MESSAGE = "Test run has been failed. Total count of passed tests %s, but started %s";
    private static final String PASS_RATE_MESSAGE = "Test run pass rate equals to %s. Minimal border is %s. Exception will be thrown";
    private static final boolean IS_FAILED_BY_BUG_PASSED = PropertyProvider.getProperty("test.teammerge.fbb_pass", false);
    private static final boolean IS_THROW_EXCEPTION_REQUIRED = PropertyProvider.getProperty("listener.onfinish.throw.exception", true);
    private static final Object LOCK = new Object();
    private static final Logger LOGGER = LoggerFactory.getLogger(PassRateManager.class);
    private int totalTestPassed = 0;
    private int totalTestCount = 0;
    private int passRate = PropertyProvider.getProperty("test.teammerge.passrate", 100);
    private static final PassRateManager INSTANCE = new PassRateManager();

    public static PassRateManager get() {
        return INSTANCE;
    }

    private PassRateManager() {}

    /**
     * will be ignored if property listener.onfinish.throw.exception set to false
     * @param markOnFailure Should test be marked as failed. False if test passed
     * @param isFailedByBug Is test marked as failedbybug.
     *                      Will be ignored if property test.teammerge.fbb_pass set to false
     */
    public void markTest(boolean markOnFailure, boolean isFailedByBug) {
        if (!IS_THROW_EXCEPTION_REQUIRED) {
            return;
        }
        synchronized (LOCK) {
            if (markOnFailure && IS_FAILED_BY_BUG_PASSED && isFailedByBug) {
                incrementPassedTestCount();
                return;
            }

            if (!markOnFailure) {
                incrementPassedTestCount();
            }
        }
    }

    /**
     * Adds the number of test methods of the {@link ISuite} to the total, it is used to calculate the pass rate
     * will be ignored if property listener.onfinish.throw.exception set to false
     * @param suite TestNg {@link ISuite}
     */
    public void setTotalTestCount(ISuite suite) {
        if (!IS_THROW_EXCEPTION_REQUIRED) {
            return;
        }
        int suiteTestCount = suite.getAllMethods().size();
        synchronized (LOCK) {
            totalTestCount += suiteTestCount;
        }
    }

    public void throwExceptionIfNeeded() {
        LOGGER.info("----------------------------------------");
        LOGGER.info("Total Test Passed = {}", totalTestPassed);
        LOGGER.info("Total Test Count = {}", totalTestCount);
        LOGGER.info("Pass Rate = {}", passRate);
        LOGGER.info("Current Pass Rate = {}", calculatePassRate());
        LOGGER.info("----------------------------------------");

        if (IS_THROW_EXCEPTION_REQUIRED) {
            if (calculatePassRate() < passRate) {
                LOGGER.error(String.format(PASS_RATE_MESSAGE, calculatePassRate(), passRate));
                throw new IstfException(String.format(EXCEPTION_MESSAGE, totalTestPassed, totalTestCount));
            }
        }
    }

    private int calculatePassRate() {
        return (int)(100.0d * ((double)totalTestPassed / (double)totalTestCount));
    }

    private void incrementPassedTestCount() {
        totalTestPassed += 1;
        LOGGER.info("Incrementing Passed Test Count. New Value = {}", totalTestPassed);
    }
}

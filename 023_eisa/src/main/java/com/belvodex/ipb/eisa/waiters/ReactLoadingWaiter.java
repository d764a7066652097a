/*
 * Waits for React loading indicators to come and go. It first gives a locator of spinners and
 * throbbers one second to appear, and only warns if none shows up. It then waits up to the timeout
 * for every match to disappear. Unlike the Angular waiter, this second timeout is thrown to the
 * caller. get caches a single shared instance.
 */
package com.belvodex.ipb.eisa.waiters;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.Optional;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReactLoadingWaiter extends Waiter {
    private static final Logger LOG = LoggerFactory.getLogger(ReactLoadingWaiter.class);
    /**
     * Matches spinner, loading-button and progress elements, but leaves out the
     * billing-account-list and login throbbers so that those do not hold up the wait.
     */
    @ClassConfigurator.Configurable
    private static By waitLocator = By.xpath("//*[((contains(@class, 'eis-throbber') " +
            "or contains(@class, 'ant-btn-loading')" +
            " or @class='ant-spin ant-spin-spinning'" +
            " or @id='nprogress' " +
            "or @class='anticon anticon-spin anticon-loading'))" +
            " and not(contains(@class, 'ant-spin ant-spin-spinning " +
            "eis-throbber eis-throbber-billingAccountList') " +
            "or contains(@class, 'ant-spin eis-throbber eis-throbber-login'))]");
    private static ReactLoadingWaiter INSTANCE;

    static {
        ClassConfigurator configurator = new ClassConfigurator(ReactLoadingWaiter.class);
        configurator.applyConfiguration();
    }

    public static ReactLoadingWaiter get() {
        return Optional.ofNullable(INSTANCE).orElseGet(() -> {
            INSTANCE = new ReactLoadingWaiter();
            return INSTANCE;
        });
    }

    /**
     * Once an instance is cached, the timeout given here is ignored and the cached waiter keeps
     * its original timeout.
     */
    public static ReactLoadingWaiter get(long timeout) {
        return Optional.ofNullable(INSTANCE).orElseGet(() -> {
            INSTANCE = new ReactLoadingWaiter(timeout);
            return INSTANCE;
        });
    }

    public ReactLoadingWaiter() {
        // Falls back to 15000 ms when the property is absent, which gives a 15-second wait.
        super(Integer.parseInt(PropertyProvider
                .getProperty("webdriver.ajaxtimeout", "15000")));
    }

    public ReactLoadingWaiter(long timeout) {
        super(timeout);
    }

    @Override
    protected Waiter spawn() {
        return new ReactLoadingWaiter(timeout);
    }

    @Override
    protected void doWait() {
        // A short first wait catches a spinner that may appear a little after the action that
        // triggered loading.
        WebDriverWait waitBefore = new WebDriverWait(BrowserController.get().driver(), 1, 500L);
        WebDriverWait waitAfter = new WebDriverWait(BrowserController.get().driver(), timeout / 1000, 500L);
        try {
            waitBefore.until(ExpectedConditions.presenceOfElementLocated(waitLocator));
        } catch (TimeoutException e) {
            LOG.warn("React waiter hasn't been caught. Please check if element causes reloading.");
        }
        // A TimeoutException here is thrown on; timeout / 1000 turns milliseconds into whole
        // seconds.
        waitAfter.until(ExpectedConditions.numberOfElementsToBe(waitLocator, 0));
    }

    @Override
    public String toString() {
        // Shows the locator so that log lines say what was being waited on.
        return String.format("ReactLoadingWaiter {%s}", waitLocator);
    }
}

/*
 * Holds the progress indicator locator and one wait that polls every 200 ms until no element
 * matching it is visible. The static block lets ClassConfigurator replace the configurable locator
 * from configuration before any wait runs.
 */
package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Waits of the rules studio pages.
 */
public final class Action {
    @ClassConfigurator.Configurable
    private static By progressLocator = By.xpath("//*[@id='loadingPanel' or contains(@class,'loading')][not(contains(@style,'display: none'))]");

    static {
        new ClassConfigurator(Action.class).applyConfiguration();
    }

    private Action() {
    }

    /** Waits (up to webdriver.ajaxtimeout) until no progress indicator is shown. */
    public static void waitUntilProgressIsOver() {
        // The timeout setting is in milliseconds, so dividing by 1000 gives seconds, floored at 1.
        // For example, 15000 gives 15 and 500 gives 1 rather than 0.
        long seconds = Math.max(1, Long.parseLong(PropertyProvider.getProperty("webdriver.ajaxtimeout", "15000")) / 1000);
        new WebDriverWait(BrowserController.get().driver(), seconds, 200)
                .until(ExpectedConditions.invisibilityOfElementLocated(progressLocator));
    }
}

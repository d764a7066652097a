// Replacement (stand-in) for the outside istf test framework's BrowserController: the browser of the current thread,
// a Chromium driven by chromedriver (settings: webdriver.chrome.driver, default /usr/bin/chromedriver;
// webdriver.chrome.binary, default /usr/bin/chromium; webdriver.headless, default true).
package com.belvodex.istf.webdriver;

import com.belvodex.istf.config.PropertyProvider;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.CapabilityType;

import java.io.File;
import java.util.logging.Level;

public final class BrowserController {
    private static final ThreadLocal<Browser> BROWSER = new ThreadLocal<>();

    private BrowserController() {
    }

    public static Browser get() {
        if (!isInitialized()) {
            initBrowser();
        }
        return BROWSER.get();
    }

    public static boolean isInitialized() {
        Browser browser = BROWSER.get();
        return browser != null && browser.isAlive();
    }

    /** Starts this thread's browser unless one is running. */
    public static void initBrowser() {
        if (isInitialized()) {
            return;
        }
        ChromeOptions options = new ChromeOptions();
        options.setBinary(PropertyProvider.getProperty("webdriver.chrome.binary", "/usr/bin/chromium"));
        if (PropertyProvider.getProperty("webdriver.headless", true)) {
            options.addArguments("--headless");
        }
        options.addArguments("--no-sandbox", "--disable-dev-shm-usage", "--window-size=1920,1080");
        LoggingPreferences logs = new LoggingPreferences();
        logs.enable(LogType.BROWSER, Level.ALL);
        options.setCapability(CapabilityType.LOGGING_PREFS, logs);
        ChromeDriverService service = new ChromeDriverService.Builder()
                .usingDriverExecutable(new File(PropertyProvider.getProperty("webdriver.chrome.driver", "/usr/bin/chromedriver")))
                .usingAnyFreePort().build();
        BROWSER.set(new Browser(new ChromeDriver(service, options)));
    }
}

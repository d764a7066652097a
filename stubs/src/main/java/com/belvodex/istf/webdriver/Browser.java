// Replacement (stand-in) for the outside istf test framework's Browser: one Selenium WebDriver session.
package com.belvodex.istf.webdriver;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.logging.LogEntries;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.remote.BrowserType;
import org.openqa.selenium.remote.RemoteWebDriver;

import java.util.Optional;

public class Browser {
    private final WebDriver driver;

    public Browser(WebDriver driver) {
        this.driver = driver;
    }

    public WebDriver driver() {
        return driver;
    }

    public void open(String url) {
        driver.get(url);
    }

    public Object executeScript(String script, Object... args) {
        return ((JavascriptExecutor) driver).executeScript(script, args);
    }

    public Actions getActions() {
        return new Actions(driver);
    }

    public Optional<LogEntries> getLogs() {
        try {
            return Optional.of(driver.manage().logs().get(LogType.BROWSER));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public boolean isChrome() {
        return BrowserType.CHROME.equals(browserName());
    }

    public boolean isFF() {
        return BrowserType.FIREFOX.equals(browserName());
    }

    private String browserName() {
        return driver instanceof RemoteWebDriver ? ((RemoteWebDriver) driver).getCapabilities().getBrowserName() : "";
    }

    boolean isAlive() {
        return !(driver instanceof RemoteWebDriver) || ((RemoteWebDriver) driver).getSessionId() != null;
    }
}

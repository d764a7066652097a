package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.http.HttpExecutor;
import com.belvodex.ipb.eisa.utils.http.HttpRequest;
import com.belvodex.istf.config.PropertyProvider;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.testng.ITestResult;
import org.testng.Reporter;

import java.io.IOException;
import java.net.URL;

/**
 * Facts about the application under test and the current run.
 */
public class EISAppHelper {
    /**
     * The build an application page names: its "build" meta tag, else its title; null when the page cannot be read.
     */
    public String getBuildInfo(String url) {
        try {
            HttpRequest request = new HttpRequest();
            request.setUrl(new URL(url));
            Document page = Jsoup.parse(HttpExecutor.sendRequest(request).getContent());
            Element build = page.selectFirst("meta[name=build]");
            return build != null ? build.attr("content") : page.title();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The Test Analytics group of this run's results (setting storage.runProperties.groupId), or null. */
    public static String getGroupId() {
        return PropertyProvider.getProperty("storage.runProperties.groupId");
    }

    /** The id of the test running in this thread: class, method and start time; "thread-N" outside a test. */
    public static String getTestId() {
        ITestResult result = Reporter.getCurrentTestResult();
        if (result == null) {
            return "thread-" + Thread.currentThread().getId();
        }
        return String.format("%s.%s_%d", result.getTestClass().getRealClass().getSimpleName(), result.getMethod().getMethodName(), result.getStartMillis());
    }
}

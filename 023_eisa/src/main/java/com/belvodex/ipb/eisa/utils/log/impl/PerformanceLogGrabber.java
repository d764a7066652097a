/*
 * Downloads a performance log page from the main application after a form login, but only when
 * performance logging is enabled. It first requests the application root with basic auth to get a
 * session cookie. It then posts the login form to the log URL with that cookie and the configured
 * redirect path, and saves the response body to a temporary file. The result is null when the
 * feature is disabled or an I/O step fails.
 */
package com.belvodex.ipb.eisa.utils.log.impl;

import com.belvodex.ipb.eisa.base.application.ApplicationFactory;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.utils.log.ILogGrabber;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.utils.teststorage.models.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerformanceLogGrabber implements ILogGrabber {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerformanceLogGrabber.class);

    @Override
    public Attachment.Type getLogAttachmentType() {
        return Attachment.Type.OTHER;
    }

    @Override
    public String getLogAnalyticsLabel() {
        return "Performance log";
    }

    @Override
    public String getDownloadedLogPath() {
        try {
            // The feature is off by default, and a missing property returns null before any
            // network call.
            boolean isPerformanceLoggingEnabled = Boolean.parseBoolean(PropertyProvider.getProperty("performance.logging.enabled", "false"));
            if (!isPerformanceLoggingEnabled) {
                return null;
            }
            // The temporary file is named with the performanceLog prefix rather than the test id,
            // and it is deleted when the JVM exits.
            File customLogFile = File.createTempFile(getCopiedLogsFolderName(), ".log");
            customLogFile.deleteOnExit();
            URL url = new URL(getRemoteLogPath());
            // HTTP errors and non-HTML content are accepted here, because this response is used
            // only for its JSESSIONID cookie.
            Connection.Response response = Jsoup.connect(String.valueOf(ApplicationFactory.getInstance().getMainApplication().formatUrl())).
                    header("Authorization", new User("qa", "qa").getBasicAuthString()).
                    ignoreContentType(true).ignoreHttpErrors(true).execute();
            // The login is posted to the log URL itself. With redirects followed, the saved body
            // is whatever the final target returns.
            Connection.Response loginResponse = Jsoup.connect(String.valueOf(url)).
                    cookie("JSESSIONID", response.cookie("JSESSIONID")).
                    followRedirects(true).
                    header("Authorization", new User("qa", "qa").getBasicAuthString()).
                    data("loginForm:j_username", "qa").
                    data("loginForm:j_password", "qa").
                    data("loginForm:submitForm", "Login").
                    data("loginForm_SUBMIT", "1").
                    data("_j_acegi_security_check", "_j_acegi_security_check").
                    data("_redirect_url", getLogServerPath()).
                    ignoreContentType(true).ignoreHttpErrors(true).execute();
            FileOutputStream out = new FileOutputStream(customLogFile);

            // The body is written whatever its status code, since HTTP errors were not rejected
            // above.
            out.write(loginResponse.bodyAsBytes());
            out.close();
            return customLogFile.getAbsolutePath();
        } catch (IOException ioe) {
            LOGGER.error(ioe.getMessage());
            return null;
        }
    }

    @Override
    public String getRemoteLogPath() {
        // The remote URL is the main application URL followed directly by log.perf.path, with no
        // separator added.
        return ApplicationFactory.getInstance().getMainApplication().formatUrl() + PropertyProvider.getProperty("log.perf.path");
    }

    @Override
    public String getLogType() {
        return "perf";
    }

    @Override
    public String getCopiedLogsFolderName() {
        return "performanceLog";
    }
}

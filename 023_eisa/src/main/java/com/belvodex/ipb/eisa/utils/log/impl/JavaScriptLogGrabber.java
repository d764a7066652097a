/*
 * Captures the browser console log instead of downloading a remote file. It reads the WebDriver
 * log entries of the active browser and writes one line per entry into a local file under the
 * js_console folder, named by the test id. The result is null when no browser is running, when the
 * browser is not Chrome, when no logs are available, or when there are no entries.
 */
package com.belvodex.ipb.eisa.utils.log.impl;

import com.belvodex.ipb.eisa.utils.log.ILogGrabber;
import com.belvodex.istf.utils.logging.CustomLogger;
import com.belvodex.istf.utils.teststorage.models.Attachment;
import com.belvodex.istf.webdriver.BrowserController;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Paths;
import java.util.Optional;

import org.openqa.selenium.logging.LogEntries;
import org.openqa.selenium.logging.LogEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JavaScriptLogGrabber implements ILogGrabber {

    private static final Logger LOGGER = LoggerFactory.getLogger(JavaScriptLogGrabber.class);

    @Override
    public String getRemoteLogPath() {
        // There is no remote source. getDownloadedLogPath is overridden, so the default URL copy
        // never runs for this type.
        return null;
    }

    @Override
    public String getLogType() {
        return "js_console";
    }

    @Override
    public String getDownloadedLogPath() {
        if (!BrowserController.isInitialized())
            return null;
        final Optional<LogEntries> logEntries = BrowserController.get().getLogs();
        // Only Chrome is handled, and other browsers yield null even when entries exist.
        if (!BrowserController.get().isChrome() || !logEntries.isPresent())
            return null;
        final File customLogFile = Paths.get(CustomLogger.getLogDirectory(), getCopiedLogsFolderName(), getLogFileName() + getLogCopyPostfix()).toFile();
        if (customLogFile.getParentFile() != null) {
            if (customLogFile.getParentFile().mkdirs()) {
                LoggerFactory.getLogger(getClass()).info("Directory '" + customLogFile.getParentFile().getAbsolutePath() + "' was created");
            }
        }
        // The file is removed when the JVM exits, so it lasts only for the test run.
        customLogFile.deleteOnExit();
        LogEntries entries = logEntries.get();
        // The entry check comes before the writer is opened, so an empty log creates no file.
        if (!entries.iterator().hasNext())
            return null;
        try (FileWriter writer = new FileWriter(customLogFile);
             BufferedWriter bw = new BufferedWriter(writer)) {
            for (LogEntry le : entries) {
                // Each entry is written through its toString, followed by a newline.
                bw.write(String.format("%s\n", le));
            }
            return customLogFile.getAbsolutePath();
        } catch (Exception io) {
            LOGGER.info("Unable to fetch javascript log");
            return null;
        }
    }

    @Override
    public Attachment.Type getLogAttachmentType() {
        return Attachment.Type.OTHER;
    }

    @Override
    public String getLogAnalyticsLabel() {
        return "Browser log";
    }
}

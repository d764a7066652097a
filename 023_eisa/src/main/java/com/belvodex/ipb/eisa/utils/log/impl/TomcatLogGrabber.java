/*
 * Downloads the test's application log by trying candidate folders on the log server until one
 * copy succeeds. The current folder reaches getRemoteLogPath through a thread-local, so the
 * inherited download builds its URL from whichever folder the caller set last.
 * getDownloadedLogPath and getAllLogs set that folder before each call to the default methods.
 * Copies land in the app folder.
 */
package com.belvodex.ipb.eisa.utils.log.impl;

import com.belvodex.ipb.eisa.utils.log.ILogGrabber;
import com.belvodex.istf.config.ClassConfigurator;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Capable of downloading logs from tomcat's folder
 */
public class TomcatLogGrabber implements ILogGrabber {

    private static final Logger LOGGER = LoggerFactory.getLogger(TomcatLogGrabber.class);

    @ClassConfigurator.Configurable
    private static List<String> customLogs = ImmutableList.of("/logs/tomcat_node1/logs/e2e/",
            "/logs/tomcat_node1/logs/", "/logs/e2e/", "/logs/logs/eislogs/logs/e2e/",
            "/logs/node01/logs/eislogs/logs/e2e/", "/logs/node01/catalina.base_IS_UNDEFINED/logs/");

    /**
     * The value is per thread, so parallel tests each walk their own candidate. It starts empty,
     * so a call outside the loops points at the server root plus the file name.
     */
    private static ThreadLocal<String> currentLog = ThreadLocal.withInitial(() -> "");

    static {
        ClassConfigurator configurator = new ClassConfigurator(TomcatLogGrabber.class);
        configurator.applyConfiguration();
    }

    @Override
    public String getRemoteLogPath() {
        return getRemoteLogUrl(currentLog.get(), getLogFileName());
    }

    @Override
    public String getLogType() {
        return "tomcat";
    }

    @Override
    public String getDownloadedLogPath() {
        String log = null;
        for (String logPart : customLogs) {
            currentLog.set(logPart);
            // The loop stops at the first folder whose copy succeeds. If every folder fails, the
            // result is null.
            log = ILogGrabber.super.getDownloadedLogPath();
            if (log != null)
                break;
        }
        return log;
    }

    /**
     * Unlike getDownloadedLogPath, this tries every folder passed in and keeps each success. Every
     * copy goes to the same local path, app/<test id>.log.
     */
    public List<File> getAllLogs(List<String> customLogs) {
        List<File> retrievedLogs = new ArrayList<>();
        for (String logPart : customLogs) {
            currentLog.set(logPart);
            File log = ILogGrabber.super.getLogFile();
            if (log == null) {
                LOGGER.info(String.format("Can't retrieve '%s' log", currentLog.get()));
            } else {
                retrievedLogs.add(log);
            }
        }
        return retrievedLogs;
    }

    @Override
    public String getCopiedLogsFolderName() {
        return "app";
    }

    private String getRemoteLogUrl(String typeUrl, String logFileName) {
        return new URIBuilder()
                .setScheme(getLogServerProtocol())
                .setHost(getLogServerHost())
                .setPort(getLogServerPort())
                .toString() + typeUrl + logFileName + getLogCopyPostfix();
    }
}

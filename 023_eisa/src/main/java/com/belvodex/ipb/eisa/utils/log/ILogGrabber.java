/*
 * Defines a log source that turns a remote log location into a local file for the running test.
 * Implementations supply getRemoteLogPath and getLogType. The type string keys the per-type
 * connection properties and, by default, names the local folder. getDownloadedLogPath builds a
 * local path under CustomLogger's log directory and copies the remote URL into it, and getLogFile
 * wraps that path as a File. Overriding getLogFileName, getLogCopyPostfix or
 * getCopiedLogsFolderName changes where the copy lands.
 */
package com.belvodex.ipb.eisa.utils.log;

import com.belvodex.ipb.eisa.utils.EISAppHelper;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.utils.logging.CustomLogger;
import com.belvodex.istf.utils.teststorage.models.Attachment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.slf4j.LoggerFactory;

public interface ILogGrabber {

    String getRemoteLogPath();

    String getLogType();

    default Attachment.Type getLogAttachmentType() {
        return Attachment.Type.APP_LOG;
    }

    default String getLogAnalyticsLabel() {
        return null;
    }

    default int getLogServerPort() {
        // Each server setting reads a type-specific key first and falls back to the shared app
        // key. For type "jsp" the port comes from log.jsp.port, else from app.port, else -1.
        return PropertyProvider.getProperty(String.format("log.%s.port", getLogType()), PropertyProvider.getProperty("app.port", -1));
    }

    default String getLogServerPath() {
        return PropertyProvider.getProperty(String.format("log.%s.path", getLogType()), PropertyProvider.getProperty("app.path"));
    }

    default String getLogServerProtocol() {
        return PropertyProvider.getProperty(String.format("log.%s.protocol", getLogType()), PropertyProvider.getProperty("app.protocol"));
    }

    default String getLogServerHost() {
        return PropertyProvider.getProperty(String.format("log.%s.host", getLogType()), PropertyProvider.getProperty("app.host"));
    }

    default String getDownloadedLogPath() {
        try {
            // With the defaults the target is <log directory>/<log type>/<test id>.log, for
            // example .../jsp/<test id>.log.
            File customLogFile = Paths.get(CustomLogger.getLogDirectory(), getCopiedLogsFolderName(), getLogFileName() + getLogCopyPostfix()).toFile();
            if (customLogFile.getParentFile() != null) {
                // mkdirs returns false when the folder already exists, so the message is logged
                // only when the folder is first created.
                if (customLogFile.getParentFile().mkdirs()) {
                    LoggerFactory.getLogger(getClass()).info("Directory '" + customLogFile.getParentFile().getAbsolutePath() + "' was created");
                }
            }
            URL url = new URL(getRemoteLogPath());
            FileUtils.copyURLToFile(url, customLogFile);
            return customLogFile.getAbsolutePath();
        } catch (IOException ioe) {
            // A malformed URL or a failed copy ends in null rather than an exception, so every
            // caller must check for null.
            LoggerFactory.getLogger(getClass()).info("Can't retrieve custom log: \n{}", ioe.getMessage());
            return null;
        }
    }

    default File getLogFile() {
        // A null download result becomes a null File.
        String filePath = getDownloadedLogPath();
        if (filePath != null)
            return new File(filePath);
        else
            return null;
    }

    default String getLogCopyPostfix() {
        return ".log";
    }

    default String getCopiedLogsFolderName() {
        return getLogType();
    }

    default String getLogFileName() {
        return EISAppHelper.getTestId();
    }
}

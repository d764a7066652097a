/*
 * Downloads the DXP gateway log from the application server and turns it into a sorted map from
 * class name to property names. extractWarnings fetches the log into a temporary file and parses
 * it. The text is split into records on "path:", and each record holding a className value adds
 * its propertyName value to that class's set. A failed download gives an empty map.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.belvodex.istf.config.PropertyProvider;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DXPLogParser {
    private static final Logger LOGGER = LoggerFactory.getLogger(DXPLogParser.class);
    private static final String DXP_NETTY_LOGS_GATEWAY_LOG = "/dxp_netty_logs/gateway.log";
    private String appUrl;

    public DXPLogParser() {
        // Base URL from app.protocol (default http), app.host and app.port (default 80).
        appUrl = PropertyProvider.getProperty("app.protocol", "http") + "://" +
                PropertyProvider.getProperty("app.host") + ":" + PropertyProvider.getProperty("app.port", 80);
    }

    /**
     * @return map of class names to the property names reported for them in gateway.log
     * <p>
     * property names are full names, e.g. for two properties of rx:
     * rx.requestedStartDate
     * rx.drugDescription
     * <p>
     * the log is downloaded from the dxp_netty_logs folder of the application
     */
    public Map<String, Set<String>> extractWarnings() throws IOException {
        String logPath = grabSingleCustomLog(DXP_NETTY_LOGS_GATEWAY_LOG);
        return parseLogFile(logPath);
    }

    /**
     * Tries each URL part in order and copies the first one not answering 404 into a temp file
     * deleted at JVM exit. It returns that file's path, or null when every part answers 404 or an
     * IOException occurs.
     */
    private String grabSingleCustomLog(String... urlParts) {
        try {
            File customLogFile = File.createTempFile("_custom_", ".log");
            customLogFile.deleteOnExit();
            for (String urlPart : urlParts) {
                URL url = new URL(appUrl + urlPart);
                if (getResponseCode(url) != HttpURLConnection.HTTP_NOT_FOUND) {
                    FileUtils.copyURLToFile(url, customLogFile);
                    return customLogFile.getAbsolutePath();
                }
            }
        } catch (IOException e) {
            LOGGER.info(String.format("Can't retrieve custom log:\n%s", e));
        }
        return null;
    }

    private int getResponseCode(URL url) throws IOException {
        // A separate connection only reads the status; the download itself is a second request.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.connect();

            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private Map<String, Set<String>> parseLogFile(String logPath) throws IOException {
        // TreeMap keeps class names sorted.
        Map<String, Set<String>> warningMap = new TreeMap<>();
        if (logPath != null) {
            // Each piece is the text between consecutive "path:" markers, with the text before the
            // first marker included as a piece.
            String[] logRecords = new String(Files.readAllBytes(Paths.get(logPath)), StandardCharsets.UTF_8).split("path:");

            Arrays.asList(logRecords).forEach(log -> parseToMap(log, warningMap));
        }
        return warningMap;
    }

    private void parseToMap(String logLine, Map<String, Set<String>> warningMap) {
        String className = parseClassNameLine(logLine, "className");
        String propertyName = parseClassNameLine(logLine, "propertyName");
        if (className != null) {
            // Example: records with className 'rx' and propertyNames 'rx.requestedStartDate' and
            // 'rx.drugDescription' map rx to both names; repeated names collapse in the set.
            if (warningMap.containsKey(className)) {
                warningMap.get(className).add(propertyName);
            } else {
                warningMap.put(className, new HashSet<String>() {{
                    add(propertyName);
                }});
            }
        }
    }


    private String parseClassNameLine(String logLine, String startLine) {
        if (logLine.contains(startLine)) {
            // Takes the first value quoted after "key: '"; e.g. "className: 'rx'" gives rx.
            return StringUtils.substringsBetween(logLine, startLine + ": '", "'")[0];
        }
        return null;
    }

}

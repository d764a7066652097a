/*
 * Builds a URL to a server page that serves the test's log, from the per-type connection
 * properties plus query parameters. The inherited download then fetches that URL. The fixed
 * parameters ts and x are set first, and the configurable map is applied after them.
 */
package com.belvodex.ipb.eisa.utils.log.impl;

import com.belvodex.ipb.eisa.utils.log.ILogGrabber;
import com.belvodex.istf.config.ClassConfigurator;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.utils.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JspLogGrabber implements ILogGrabber {

    private static final Logger LOGGER = LoggerFactory.getLogger(JspLogGrabber.class);

    @ClassConfigurator.Configurable
    protected static Map<String, String> uriParameters = new ConcurrentHashMap<String, String>();

    static {
        uriParameters.put("cmd", "tail");
        uriParameters.put("d", "e2e");
        ClassConfigurator configurator = new ClassConfigurator(JspLogGrabber.class);
        configurator.applyConfiguration();
    }

    @Override
    public String getRemoteLogPath() {
        URIBuilder uriBuilder = new URIBuilder()
                .setScheme(getLogServerProtocol())
                .setHost(getLogServerHost())
                .setPort(getLogServerPort())
                .setPath(getLogServerPath());
        applyParameters(uriBuilder);
        try {
            return uriBuilder.build().toString();
        } catch (URISyntaxException e) {
            LOGGER.error(e.getMessage());
            return null;
        }
    }

    @Override
    public String getLogType() {
        return "jsp";
    }

    protected void applyParameters(URIBuilder builder) {
        // Using the current time as ts makes every request URL distinct.
        builder.setParameter("ts", String.valueOf(System.currentTimeMillis()));
        // x carries the requested file name, for example "<test id>.log".
        builder.setParameter("x", getLogFileName() + getLogCopyPostfix());
        // setParameter replaces an existing name, so a map entry named ts or x would overwrite the
        // values set above.
        uriParameters.forEach(builder::setParameter);
    }
}

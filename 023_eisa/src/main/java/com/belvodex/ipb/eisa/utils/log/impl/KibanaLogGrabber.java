/*
 * Produces a link to a Kibana query for the current scenario instead of a file. The attachment
 * type is LINK, and getDownloadedLogPath returns the same link as getRemoteLogPath. A property can
 * switch the link off. When certificate checking is enabled, the link is returned only if the
 * query has hits. getLogFile always throws, because no file is produced.
 */
package com.belvodex.ipb.eisa.utils.log.impl;

import com.belvodex.ipb.eisa.utils.clients.KibanaClient;
import com.belvodex.ipb.eisa.utils.log.ILogGrabber;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.utils.teststorage.models.Attachment;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.io.File;
import java.net.UnknownHostException;

import org.elasticsearch.client.transport.NoNodeAvailableException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KibanaLogGrabber implements ILogGrabber {

    private static final Logger LOGGER = LoggerFactory.getLogger(KibanaLogGrabber.class);

    @Override
    public Attachment.Type getLogAttachmentType() {
        return Attachment.Type.LINK;
    }

    @Override
    public String getLogAnalyticsLabel() {
        return "Kibana";
    }

    @Override
    public String getRemoteLogPath() {
        // The property defaults to true, so links are built unless it is explicitly set to false.
        boolean elkLoggingEnabled = Boolean.parseBoolean(PropertyProvider.getProperty("elk.logging.enabled", "true"));
        if (!elkLoggingEnabled) {
            return null;
        }
        // A test id of T1 gives the query "scenarioName:T1".
        String kibanaQuery = String.format("scenarioName:%s", getLogFileName());
        try {
            // The fixed four-second pause runs on every call where ELK logging is enabled, before
            // the link is built or checked.
            Waiters.SLEEP(4000L).go();
            KibanaClient kc = new KibanaClient();
            //if certificate is disabled - skip checking whether a request exists in Kibana
            if (!PropertyProvider.getProperty("app.kibana.cert.enabled", false)) {
                // Without the certificate setting, the link is returned without asking Kibana
                // whether the query matches anything.
                return kc.formatURL(kibanaQuery);
            }

            //check that log exists before returning the link
            if (kc.getHits(kibanaQuery).length > 0) {
                return kc.formatURL(kibanaQuery);
            } else {
                return null;
            }
        } catch (UnknownHostException | IllegalStateException | NoNodeAvailableException uhe) {
            LOGGER.error("Error while processing request to Kibana {}", uhe.toString());
        }
        return null;
    }

    @Override
    public String getDownloadedLogPath() {
        return getRemoteLogPath();
    }

    @Override
    public String getLogType() {
        return "kibana";
    }

    @Override
    public File getLogFile() {
        throw new IstfException("getLogFile() method as copying log contents to file is currently not supported for Kibana, attach direct link to Kibana query from getRemoteLogPath() method into Analytics");
    }

}

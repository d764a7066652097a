// Replacement (stand-in) for the scheduler product's auditor that writes to the log, which no registry serves.
package com.belvodex.scheduler.audit.test;

import com.belvodex.scheduler.audit.Auditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An auditor that writes the audit entries to the log of the given class.
 */
public class LogAuditor implements Auditor {

    private final Logger log;

    public LogAuditor(Class<?> owner) {
        this.log = LoggerFactory.getLogger(owner);
    }

    @Override
    public void debug(String message) {
        log.debug(message);
    }

    @Override
    public void info(String message) {
        log.info(message);
    }

    @Override
    public void error(String message) {
        log.error(message);
    }
}

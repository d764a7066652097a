/*
 * Adapts JSch's logging interface to SLF4J, so JSch messages go to this class's logger. isEnabled
 * and log use the same level mapping: ERROR and FATAL both go to error, and any level outside the
 * five known ones goes to trace.
 */
package com.belvodex.ipb.eisa.utils.ssh;

import com.jcraft.jsch.Logger;

import org.slf4j.LoggerFactory;

public class JschLogger implements Logger {

    private static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger(JschLogger.class);

    @Override
    public boolean isEnabled(int level) {
        // JSch asks this before logging, so the answer mirrors the SLF4J level that log would use
        // for the same input.
        switch (level) {
            case Logger.DEBUG:
                return LOGGER.isDebugEnabled();
            case Logger.INFO:
                return LOGGER.isInfoEnabled();
            case Logger.WARN:
                return LOGGER.isWarnEnabled();
            case Logger.ERROR:
            case Logger.FATAL:
                return LOGGER.isErrorEnabled();
            default:
                return LOGGER.isTraceEnabled();
        }
    }

    @Override
    public void log(int level, String message) {
        switch (level) {
            case Logger.DEBUG:
                LOGGER.debug(message);
                break;
            case Logger.INFO:
                LOGGER.info(message);
                break;
            case Logger.WARN:
                LOGGER.warn(message);
                break;
            case Logger.ERROR:
            case Logger.FATAL:
                LOGGER.error(message);
                break;
            default:
                LOGGER.trace(message);
                break;
        }
    }
}

package com.belvodex.ipb.base.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A messenger that writes the messages to the log of the given class.
 */
public class LogMessenger implements Messenger {

    private final Logger log;

    public LogMessenger(Class<?> owner) {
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

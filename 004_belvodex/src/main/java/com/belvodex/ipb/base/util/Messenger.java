package com.belvodex.ipb.base.util;

/**
 * Receives the messages of a process.
 */
public interface Messenger {

    void debug(String message);

    void info(String message);

    void error(String message);
}

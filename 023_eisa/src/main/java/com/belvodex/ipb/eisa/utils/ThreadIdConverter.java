/*
 * Assigns each thread a number the first time it logs or calls getId, and prints it in log lines.
 */
package com.belvodex.ipb.eisa.utils;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * Logback converter that outputs a sequential, zero-padded ID assigned to each thread.
 */
public class ThreadIdConverter extends ClassicConverter {
    /**
     * Numbers start at 00001; the width is only padding, so ID 100000 prints as six digits.
     */
    private static final ThreadLocal<String> threadId = ThreadLocal.withInitial(
            () -> String.format("%05d", (nextId())));
    private static int nextId = 0;

    public static Long getId() {
        return Long.parseLong(threadId.get());
    }

    private static synchronized int nextId() {
        return ++nextId;
    }

    @Override
    public String convert(ILoggingEvent event) {
        return threadId.get();
    }
}

/*
 * Closes streams quietly: a null stream is skipped, and an IOException from close is logged at
 * warn level and never rethrown, so callers can use it in finally blocks.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Closeable;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public final class StreamUtil {

    private static final Logger LOG = LoggerFactory.getLogger(StreamUtil.class);

    private StreamUtil() {
    }

    /**
     * Closes the stream, if any, logging instead of throwing a failure to close.
     */
    public static void safeClose(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // Only the exception's toString goes to the log, not its stack trace.
            LOG.warn("Could not close {}: {}", stream, e.toString());
        }
    }

}

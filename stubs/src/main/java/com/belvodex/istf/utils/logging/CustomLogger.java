// Replacement (stand-in) for the outside istf test framework's CustomLogger: where a run keeps its log files
// (setting "log.directory", default target/logs).
package com.belvodex.istf.utils.logging;

import com.belvodex.istf.config.PropertyProvider;

public final class CustomLogger {
    private CustomLogger() {
    }

    public static String getLogDirectory() {
        return PropertyProvider.getProperty("log.directory", "target/logs");
    }
}

// Replacement (stand-in) for the outside istf test framework's ReportingContext: tags a test's report (per thread).
package com.belvodex.istf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportingContext {
    private static final ThreadLocal<ReportingContext> CONTEXT = ThreadLocal.withInitial(ReportingContext::new);
    private final Map<String, String> tags = new LinkedHashMap<>();

    public static ReportingContext get() {
        return CONTEXT.get();
    }

    public void addTag(String name, String value) {
        tags.put(name, value);
    }
}

// Replacement (stand-in) for the outside istf test framework's WaitMeters: counts the waits of each kind a run captures.
package com.belvodex.istf.utils.meters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WaitMeters {
    private static final Map<String, AtomicLong> COUNTS = new ConcurrentHashMap<>();

    private WaitMeters() {
    }

    public static void capture(String meter) {
        COUNTS.computeIfAbsent(meter, k -> new AtomicLong()).incrementAndGet();
    }

    public static long count(String meter) {
        AtomicLong count = COUNTS.get(meter);
        return count == null ? 0 : count.get();
    }
}

// Plain stand-in for the outside istf TimeShiftTestUtil. The istf timed-test runner that would hand each test a
// TimedTestContext is not rebuilt, so no context is ever available here (isPEFAvailable() is false).
package com.belvodex.istf.exec.testng;

import com.belvodex.istf.exec.core.TimedTestContext;

public final class TimeShiftTestUtil {
    private TimeShiftTestUtil() {
    }

    public static boolean isPEFAvailable() {
        return getContext() != null;
    }

    public static TimedTestContext getContext() {
        return null;
    }
}

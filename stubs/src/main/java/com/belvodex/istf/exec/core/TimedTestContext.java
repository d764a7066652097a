// Replacement (stand-in) for the outside istf test framework's TimedTestContext: the clock phases of one timed test.
package com.belvodex.istf.exec.core;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

public interface TimedTestContext {
    LocalDateTime getStartTime();

    LocalDateTime getPhaseStartTime();

    LocalDateTime getCurrentTime();

    void nextPhase(LocalDateTime dateTime);

    String getName();

    boolean executeJob(String name, Callable<Boolean> job, boolean force);
}

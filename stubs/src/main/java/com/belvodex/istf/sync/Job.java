// Replacement (stand-in) for the outside istf test framework's sync Job: a named job run once per clock phase.
package com.belvodex.istf.sync;

import java.util.concurrent.Callable;

public final class Job {
    private final String name;
    private final Callable<Boolean> action;

    private Job(String name, Callable<Boolean> action) {
        this.name = name;
        this.action = action;
    }

    public static Job create(String name, Callable<Boolean> action) {
        return new Job(name, action);
    }

    public String getName() {
        return name;
    }

    public Boolean call() throws Exception {
        return action.call();
    }
}

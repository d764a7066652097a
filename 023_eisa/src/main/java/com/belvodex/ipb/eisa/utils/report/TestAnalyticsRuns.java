/*
 * Aggregates a list of TestAnalyticsRun objects into suite-wide passed, failed, failed-by-reason,
 * skipped and total counts plus a pass rate. addRun appends a run, recomputes every sum over the
 * whole list, and then recomputes the pass rate from the fresh sums. setRuns replaces the list
 * without recomputing, so the sums stay stale until the next addRun.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestAnalyticsRuns {

    private int passed;
    private int failed;
    private int skipped;
    private int failedByReason;
    private int total;
    private double passRate;
    private List<TestAnalyticsRun> runs = new ArrayList<>();
    private Map<String, Map<String, String>> aggregate = new HashMap<>();

    public List<TestAnalyticsRun> getRuns() {
        return runs;
    }

    public void setRuns(List<TestAnalyticsRun> runs) {
        this.runs = runs;
    }

    public void addRun(TestAnalyticsRun run) {
        runs.add(run);
        setPassed();
        setFailed();
        setFailedByReason();
        setSkipped();
        setTotal();
        // Must come after setPassed and setTotal, because it reads the values they just stored.
        setPassRate();
    }

    public Map<String, Map<String, String>> getAggregate() {
        return aggregate;
    }

    public void setAggregate(Map<String, Map<String, String>> aggregate) {
        this.aggregate = aggregate;
    }

    public int getSkipped() {
        return skipped;
    }

    public void setSkipped() {
        this.skipped = this.getRuns().stream()
                .mapToInt(run -> run.getSkipped())
                .sum();
    }

    private void setPassed() {
        this.passed = this.getRuns().stream()
                .mapToInt(run -> run.getPassed())
                .sum();
    }

    public int getPassed() {
        return passed;
    }

    private void setFailed() {
        this.failed = this.getRuns().stream()
                .mapToInt(run -> run.getFailed())
                .sum();
    }

    public int getFailed() {
        return failed;
    }

    private void setFailedByReason() {
        this.failedByReason = this.getRuns().stream()
                .mapToInt(run -> run.getFailedByReason())
                .sum();
    }

    public int getFailedByReason() {
        return failedByReason;
    }

    private void setTotal() {
        this.total = this.getRuns().stream()
                .mapToInt(run -> run.getTotal())
                .sum();
    }

    public int getTotal() {
        return total;
    }

    private void setPassRate() {
        // Rounds the percentage to a whole number: 2 passed out of 3 gives 66.67, stored as 67.0.
        // A zero total gives 0 instead of dividing by zero.
        this.passRate = getTotal() != 0 ? Math.round((100.0 * getPassed()) / getTotal()) : 0;
    }

    public double getPassRate() {
        return passRate;
    }

    /**
     * Returns the first run whose suite name matches exactly, or null when none matches; a run
     * whose suite name is null throws NullPointerException here.
     */
    public TestAnalyticsRun getRunBySuiteName(String suiteName) {
        for (TestAnalyticsRun run : this.getRuns()) {
            if (run.getSuiteName().equals(suiteName)) {
                return run;
            }
        }
        return null;
    }
}

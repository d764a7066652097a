// Replacement (stand-in) for the outside istf test framework's SyncService: lets at most maxPermits test methods run
// at once, moves them through clock phases together and runs each named job once per phase.
package com.belvodex.istf.sync;

import com.belvodex.istf.exceptions.IstfException;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

public class SyncService {
    protected final ReentrantLock globalLock = new ReentrantLock();
    private final Semaphore permits;
    private final long phaseTimeout;
    private final Map<String, Boolean> jobsOfPhase = new ConcurrentHashMap<>();
    private RequestProcessor<LocalDateTime, Boolean> timeShiftProcessor;

    public SyncService(int maxPermits, long phaseTimeout) {
        this.permits = new Semaphore(maxPermits, true);
        this.phaseTimeout = phaseTimeout;
    }

    protected RequestProcessor<LocalDateTime, Boolean> createTimeShiftProcessor() {
        throw new IstfException("No time shift processor");
    }

    private RequestProcessor<LocalDateTime, Boolean> processor() {
        if (timeShiftProcessor == null) {
            timeShiftProcessor = createTimeShiftProcessor();
        }
        return timeShiftProcessor;
    }

    public boolean nextPhase(LocalDateTime dateTime) {
        globalLock.lock();
        try {
            return processor().request(dateTime, phaseTimeout);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IstfException("Interrupted while waiting for phase " + dateTime, e);
        } finally {
            globalLock.unlock();
        }
    }

    public LocalDateTime getCurrentPhase() {
        globalLock.lock();
        try {
            return processor().getCurrent();
        } finally {
            globalLock.unlock();
        }
    }

    /** Runs the job once in the current phase; later calls of the phase get the first result. */
    public boolean executeJob(Job job) {
        String key = getCurrentPhase() + "|" + job.getName();
        return jobsOfPhase.computeIfAbsent(key, k -> {
            try {
                return Boolean.TRUE.equals(job.call());
            } catch (Exception e) {
                throw new IstfException("Job " + job.getName() + " failed", e);
            }
        });
    }

    public void startMethod() {
        permits.acquireUninterruptibly();
    }

    public void finishMethod() {
        permits.release();
    }
}

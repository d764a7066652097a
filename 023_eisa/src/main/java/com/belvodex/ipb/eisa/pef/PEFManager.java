/*
 * Singleton that coordinates time-shift phases across test threads by delegating to a
 * PEFSyncService. Test code requests phases through nextPhase or runs work through executeJob.
 * PEFListener sets the enabled flag and brackets each method with startMethod and finishMethod,
 * and each thread remembers the phase time current when its last method started.
 */
package com.belvodex.ipb.eisa.pef;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.sync.Job;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PEFManager {
    public static final int WORK_DAY_START_HRS = PropertyProvider.getProperty("pef.working.day.startHours", 8);
    public static final int WORK_DAY_START_MIN = PropertyProvider.getProperty("pef.working.day.startMinutes", 0);

    private static final Logger LOGGER = LoggerFactory.getLogger(PEFManager.class);

    /**
     * The permit count comes from pef.maxpermits, else thread-limiter.max, else 30. These two
     * fields must stay declared above syncService, because field initialisers run in textual order
     * and syncService reads them.
     */
    private final int maxPermits = PropertyProvider.getProperty("pef.maxpermits", PropertyProvider.getProperty("thread-limiter.max", 30));
    private final long phaseTimeout = PropertyProvider.getProperty("pef.phasetimeout", 2000L);

    /**
     * Marked for ClassConfigurator, which the constructor applies to this instance after all field
     * initialisers have run.
     */
    @ClassConfigurator.Configurable(byClassName = true)
    private PEFSyncService syncService = new PEFSyncService(maxPermits, phaseTimeout);

    private ThreadLocal<LocalDateTime> threadStartTime = ThreadLocal.withInitial(() -> null);

    private boolean enabled;

    public PEFManager() {
        ClassConfigurator configurator = new ClassConfigurator(this);
        configurator.applyConfiguration();
    }

    public static PEFManager getInstance() {
        return InstanceHolder.HOLDER_INSTANCE;
    }

    public boolean nextPhase(LocalDateTime nextPhaseDateTime) {
        return nextPhase(nextPhaseDateTime, false);
    }

    /**
     * Without isTimeIncluded only the date counts. A date equal to the current phase date returns
     * false with no shift. Any other date is moved to the working-day start, so 15:30 on a later
     * day becomes 08:00 with the defaults 8 and 0. With isTimeIncluded the value is passed on
     * unchanged.
     */
    public boolean nextPhase(LocalDateTime nextPhaseDateTime, boolean isTimeIncluded) {
        if (!isTimeIncluded) {
            if (nextPhaseDateTime.toLocalDate().isEqual(getCurrentPhaseTime().toLocalDate())) {
                LOGGER.info("Time Shift: No time shift is needed cause date [{}] is the same as phase start date [{}]", nextPhaseDateTime.toLocalDate(), getCurrentPhaseTime().toLocalDate());
                return false;
            }
            nextPhaseDateTime = nextPhaseDateTime.truncatedTo(ChronoUnit.DAYS).withHour(WORK_DAY_START_HRS).withMinute(WORK_DAY_START_MIN);
        }
        return syncService.nextPhase(nextPhaseDateTime);
    }

    public LocalDateTime getCurrentPhaseTime() {
        return syncService.getCurrentPhase();
    }

    public boolean executeJob(Job job) {
        return syncService.executeJob(job);
    }

    /**
     * Empty until startMethod has run on the calling thread.
     */
    public Optional<LocalDateTime> getStartTime() {
        return Optional.ofNullable(threadStartTime.get());
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled() {
        this.enabled = true;
    }

    /**
     * The phase time is read only after syncService.startMethod returns and is stored for the
     * current thread only.
     */
    void startMethod() {
        syncService.startMethod();
        threadStartTime.set(getCurrentPhaseTime());
    }

    void finishMethod() {
        syncService.finishMethod();
    }

    /**
     * Holder idiom: HOLDER_INSTANCE is built on the first getInstance call, guarded by the JVM's
     * class-initialisation locking.
     */
    private static class InstanceHolder {
        public static final PEFManager HOLDER_INSTANCE = new PEFManager();
    }
}

/*
 * Gives tests one place to read the start time, current time and phase start time, and to shift
 * the application date. Each call picks a source: PEFManager when it reports enabled, else the
 * TimedTestContext when isPEF() is true, else the TimeSetter client. A single instance is created
 * lazily through the nested holder class. The client is built, and ClassConfigurator applied, only
 * when isPEF() is false at construction, so on the context path timeSetterClient stays null.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.pef.PEFManager;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exec.core.TimedTestContext;
import com.belvodex.istf.exec.testng.TimeShiftTestUtil;
import com.belvodex.istf.timesetter.client.TimeSetter;
import com.belvodex.istf.timesetter.client.TimeSetterClient;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TimeSetterUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(TimeSetterUtil.class);
    /**
     * Read once at class initialisation; with the defaults 8 and 0, a date-only shift lands at
     * 08:00 of the target day.
     */
    public static final int WORK_DAY_START_HRS = PropertyProvider.getProperty("timesetter.working.day.startHours", 8);
    public static final int WORK_DAY_START_MIN = PropertyProvider.getProperty("timesetter.working.day.startMinutes", 0);
    @ClassConfigurator.Configurable(byClassName = true)
    public TimeSetter timeSetterClient;

    public TimeSetterUtil() {
        if (!isPEF()) {
            try {
                this.timeSetterClient = new TimeSetterClient();
            } catch (Exception e) {
                LOGGER.error("Cannot instantiate Time Setter Client", e);
            }

            ClassConfigurator classConfigurator = new ClassConfigurator(this);
            classConfigurator.applyConfiguration();
        }
    }

    public static TimeSetterUtil getInstance() {
        return TimeSetterUtil.TimeSetterUtilHolder.HOLDER_INSTANCE;
    }

    public LocalDateTime getStartTime() {
        LocalDateTime result;
        if (PEFManager.getInstance().isEnabled()) {
            // With PEFManager enabled but holding no start time, the client's value is used
            // instead.
            result = PEFManager.getInstance().getStartTime().orElseGet(() -> this.timeSetterClient.getStartTime());
        } else {
            result = this.isPEF() ? this.getContext().getStartTime() : this.timeSetterClient.getStartTime();
        }

        return result;
    }

    public LocalDateTime getCurrentTime() {
        // On the context path the property, default true, picks the phase start time over the
        // context's current time; otherwise the client is asked directly, bypassing its cache.
        return this.isPEF() ? (PropertyProvider.getProperty("timesetter.util.phase.time.is.on", true) ? this.getContext().getPhaseStartTime() : this.getContext().getCurrentTime()) : this.timeSetterClient.getDateTimeWithoutCache();
    }

    public void nextPhase(LocalDateTime dateTime, boolean isTimeIncluded) {
        if (PEFManager.getInstance().isEnabled()) {
            PEFManager.getInstance().nextPhase(dateTime, isTimeIncluded);
        } else {
            // A date-only request is skipped when it falls on the current phase's day. Otherwise
            // its time of day is replaced, so some day at 17:45:30 becomes that day at 08:00:00
            // with the default properties.
            if (!isTimeIncluded) {
                if (dateTime.toLocalDate().isEqual(this.getPhaseStartTime().toLocalDate())) {
                    LOGGER.info("Time Shift: No time shift needed as date to shift {} is the same as phase start date {}", dateTime.toLocalDate(), this.getPhaseStartTime().toLocalDate());
                    return;
                }

                dateTime = dateTime.truncatedTo(ChronoUnit.DAYS).withHour(WORK_DAY_START_HRS).withMinute(WORK_DAY_START_MIN);
            }

            if (this.isPEF()) {
                this.getContext().nextPhase(dateTime);
            } else {
                this.timeSetterClient.setDateTime(dateTime);
            }

            LOGGER.info("Time Shift: Application date is set to {}", dateTime);
        }
    }

    public void nextPhase(LocalDateTime dateTime) {
        this.nextPhase(dateTime, false);
    }

    public LocalDateTime getPhaseStartTime() {
        LocalDateTime result;
        if (PEFManager.getInstance().isEnabled()) {
            result = PEFManager.getInstance().getCurrentPhaseTime();
        } else {
            // Outside the context path the phase start is simply the client's uncached current
            // time.
            result = this.isPEF() ? this.getContext().getPhaseStartTime() : this.getCurrentTime();
        }

        return result;
    }

    public Boolean isPEF() {
        return TimeShiftTestUtil.isPEFAvailable();
    }

    public TimedTestContext getContext() {
        return TimeShiftTestUtil.getContext();
    }

    public TimeSetter getTimeSetterClient() {
        return this.timeSetterClient;
    }

    private static class TimeSetterUtilHolder {
        /**
         * Created on the first getInstance call, since the holder class is only initialised then,
         * and the JVM runs that initialisation once.
         */
        public static final TimeSetterUtil HOLDER_INSTANCE = new TimeSetterUtil();
    }
}

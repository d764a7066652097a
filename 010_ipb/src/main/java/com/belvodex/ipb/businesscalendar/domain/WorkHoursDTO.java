package com.belvodex.ipb.businesscalendar.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The working hours of a date: from the weekday's business hours or from the holiday on that date.
 */
public class WorkHoursDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Date timeBegin;

    private final Date timeEnd;

    /** The hours of the weekday; none when the calendar has no row for the day. */
    public WorkHoursDTO(BusinessHours businessHours) {
        this.timeBegin = businessHours == null ? null : businessHours.getTimeBegin();
        this.timeEnd = businessHours == null ? null : businessHours.getTimeEnd();
    }

    public WorkHoursDTO(Holiday holiday) {
        this.timeBegin = holiday.getTimeBegin();
        this.timeEnd = holiday.getTimeEnd();
    }

    public Date getTimeBegin() {
        return timeBegin;
    }

    public Date getTimeEnd() {
        return timeEnd;
    }

    /** True when the day is worked (it has a begin and an end). */
    public boolean isHoursSet() {
        return timeBegin != null && timeEnd != null;
    }
}

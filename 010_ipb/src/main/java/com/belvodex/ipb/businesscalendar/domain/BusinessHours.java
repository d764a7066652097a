package com.belvodex.ipb.businesscalendar.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The working hours of one weekday in a work hours calendar (named by its code); no begin or end means the day
 * is not worked.
 */
@Entity
public class BusinessHours extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** A day of the week, numbered as {@link Calendar#DAY_OF_WEEK} numbers it (Sunday is 1). */
    public enum WeekDay {
        SUNDAY(Calendar.SUNDAY), MONDAY(Calendar.MONDAY), TUESDAY(Calendar.TUESDAY), WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY), FRIDAY(Calendar.FRIDAY), SATURDAY(Calendar.SATURDAY);

        private final int dayNumber;

        private WeekDay(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getDayNumber() {
            return dayNumber;
        }
    }

    private String workHoursCd;

    @Enumerated(EnumType.STRING)
    private WeekDay weekDay;

    @Temporal(TemporalType.TIME)
    private Date timeBegin;

    @Temporal(TemporalType.TIME)
    private Date timeEnd;

    public String getWorkHoursCd() {
        return workHoursCd;
    }

    public void setWorkHoursCd(String workHoursCd) {
        this.workHoursCd = workHoursCd;
    }

    public WeekDay getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(WeekDay weekDay) {
        this.weekDay = weekDay;
    }

    public Date getTimeBegin() {
        return timeBegin;
    }

    public void setTimeBegin(Date timeBegin) {
        this.timeBegin = timeBegin;
    }

    public Date getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(Date timeEnd) {
        this.timeEnd = timeEnd;
    }
}

package com.belvodex.ipb.businesscalendar.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A day of a holiday calendar (named by its code) with the hours worked that day; no begin or end means the day
 * is not worked.
 */
@Entity
public class Holiday extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String holidaysCd;

    @Temporal(TemporalType.DATE)
    private Date dateEx;

    @Temporal(TemporalType.TIME)
    private Date timeBegin;

    @Temporal(TemporalType.TIME)
    private Date timeEnd;

    public String getHolidaysCd() {
        return holidaysCd;
    }

    public void setHolidaysCd(String holidaysCd) {
        this.holidaysCd = holidaysCd;
    }

    public Date getDateEx() {
        return dateEx;
    }

    public void setDateEx(Date dateEx) {
        this.dateEx = dateEx;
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

/*
 * Pairs a start and an end date in a mutable serializable value, keeping the given Date references
 * as they are.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;
import java.util.Date;

/**
 * The period between two dates.
 */
public class DateDuration implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date from;

    private Date to;

    /**
     * Neither null nor order is checked, so from may lie after to.
     */
    public DateDuration(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }
}

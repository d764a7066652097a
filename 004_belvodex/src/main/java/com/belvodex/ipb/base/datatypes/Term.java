/*
 * Holds an effective date and an expiration date as an embeddable period, mapped as timestamps so
 * the time of day is kept along with the date.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A period from an effective date to an expiration date.
 */
@Embeddable
public class Term implements Serializable {

    private static final long serialVersionUID = 1L;

    @Temporal(TemporalType.TIMESTAMP)
    private Date effective;

    @Temporal(TemporalType.TIMESTAMP)
    private Date expiration;

    /**
     * Leaves both dates null; JPA needs a no-argument constructor to build embedded instances.
     */
    public Term() {
    }

    /**
     * Stores the references as given, without checking their order.
     */
    public Term(Date effective, Date expiration) {
        this.effective = effective;
        this.expiration = expiration;
    }

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }
}

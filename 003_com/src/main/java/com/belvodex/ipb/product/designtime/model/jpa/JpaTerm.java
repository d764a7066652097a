/*
 * Holds an effective and an expiration timestamp as a JPA embeddable, so both become columns of
 * the embedding entity's table.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Term;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The availability term of a stored product descriptor.
 */
@Embeddable
@Internal
public class JpaTerm implements Term, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both dates keep their time of day; either may be null, and nothing here checks that
     * effective comes before expiration.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date effective;

    @Temporal(TemporalType.TIMESTAMP)
    private Date expiration;

    @Override
    public Date getEffective() {
        return effective;
    }

    @Override
    public void setEffective(Date effective) {
        this.effective = effective;
    }

    @Override
    public Date getExpiration() {
        return expiration;
    }

    @Override
    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }
}

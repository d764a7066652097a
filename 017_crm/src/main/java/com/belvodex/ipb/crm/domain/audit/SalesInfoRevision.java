/*
 * Stores a customer's sales source and rating as one persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the sales information (source, rating) of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class SalesInfoRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    /**
     * Source is capped at 36 characters, narrower than the 255 used for other free text here, and
     * rating is a code of up to 20.
     */
    @Column(length = 36)
    private String source;

    @Column(length = 20)
    private String rating;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}

package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The assignment of a customer to an agency or producer location (toLocationId). The owning
 * customer holds the CUSTOMER_ID column; the book-of-business filters read both columns.
 */
@Entity
@CanInvoke
@CanExtend
public class AssignmentInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String toLocationId;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    public String getToLocationId() {
        return toLocationId;
    }

    public void setToLocationId(String toLocationId) {
        this.toLocationId = toLocationId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}

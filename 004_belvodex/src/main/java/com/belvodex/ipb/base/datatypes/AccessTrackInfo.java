/*
 * An embeddable value holding the creator, creation time, last updater and last update time of an
 * entity, stored in the owning entity's table. Nothing in the class fills these values; callers
 * set them.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Who created and who last updated an entity, and when.
 */
@Embeddable
public class AccessTrackInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String createdBy;

    /**
     * Stored with the time of day, not just the date; the same holds for updatedOn.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdOn;

    private String updatedBy;

    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedOn;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }
}

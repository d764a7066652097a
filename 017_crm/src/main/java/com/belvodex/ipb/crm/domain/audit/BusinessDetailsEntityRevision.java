/*
 * Stores the legal name and entity type of a business entity as one persisted revision row
 * extending BaseEntityRevision.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of a business entity.
 */
@Entity
@CanInvoke
@CanExtend
public class BusinessDetailsEntityRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String legalName;

    /**
     * Entity type is kept as a plain string code of up to 20 characters, not as an enum, so any
     * value is accepted here.
     */
    @Column(length = 20)
    private String entityType;

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}

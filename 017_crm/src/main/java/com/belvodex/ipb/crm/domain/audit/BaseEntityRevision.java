/*
 * Mapped superclass for audit revision entities. It adds a lazily fetched one-to-one link to a
 * RevisionInfo and two separator constants, and it uses toString() as the default display value.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.CascadeType;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToOne;

/**
 * The base class for audited entities.
 */
@MappedSuperclass
@CanInvoke
@CanExtend
public class BaseEntityRevision extends BaseEntity {

    private static final long serialVersionUID = 8900238375817124249L;
    
    public static final String CODES_SEPARATOR = ",";
    
    /**
     * Differs from CODES_SEPARATOR only by the trailing space.
     */
    public static final String DISPLAY_VALUE_SEPARATOR = ", ";

    /**
     * Cascade ALL makes persist, merge and remove on a revision apply to its RevisionInfo as well;
     * the foreign key is held in this entity's REVISION_ID column.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinColumn(name = "REVISION_ID")
    private RevisionInfo revisionInfo;
    
    public String getDisplayValue() {
        return toString();
    }

    /**
     * @return instance of {@link RevisionInfo}
     */
    public RevisionInfo getRevisionInfo() {
        return revisionInfo;
    }

    /**
     * @param revisionInfo revision info
     */
    public void setRevisionInfo(RevisionInfo revisionInfo) {
        this.revisionInfo = revisionInfo;
    }
}

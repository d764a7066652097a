/*
 * Persistent component state: a reference name plus the current and the initial applicability,
 * each read and written through plain getters and setters. It is mapped to the ComponentState
 * table, and the discriminator column records which entity class each row belongs to, so
 * subclasses such as StateEntity are told apart when loaded.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.policy.domain.components.management.Applicability;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

// The Observable members and the property change notification of the setters are woven in by PropertySupportAspect.
@Entity
@DiscriminatorColumn
@Table(name = "ComponentState")
@CanExtend
@CanInvoke
public class State
extends BaseEntity
implements com.belvodex.ipb.policy.domain.components.management.State, Observable
{
    private String referenceName;
    /**
     * Stored by constant name rather than ordinal, so reordering the Applicability constants
     * leaves stored rows valid, but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    private Applicability applicability;
    /**
     * Kept beside the current value so StateEntity can tell whether the instantiated flag has
     * changed since the start.
     */
    @Enumerated(EnumType.STRING)
    private Applicability initialApplicability;

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public Applicability getApplicability() {
        return applicability;
    }

    public void setApplicability(Applicability applicability) {
        this.applicability = applicability;
    }

    public Applicability getInitialApplicability() {
        return initialApplicability;
    }

    public void setInitialApplicability(Applicability initialApplicability) {
        this.initialApplicability = initialApplicability;
    }
}

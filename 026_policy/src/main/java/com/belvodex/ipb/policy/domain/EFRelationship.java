/*
 * Links two endorsement forms as one relationship entity: a left-hand form and a right-hand form,
 * each held by a foreign key.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * One relationship between two endorsement forms: the left-hand and the right-hand form.
 */
@Entity
public class EFRelationship extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Many relationships may share one form. There is no cascade, so a form must already be
     * persisted before a relationship that points at it is saved.
     */
    @ManyToOne
    @JoinColumn(name = "lhsForm_id")
    private EndorsementForm lhsForm;

    @ManyToOne
    @JoinColumn(name = "rhsForm_id")
    private EndorsementForm rhsForm;

    public EndorsementForm getLhsForm() {
        return lhsForm;
    }

    public void setLhsForm(EndorsementForm lhsForm) {
        this.lhsForm = lhsForm;
    }

    public EndorsementForm getRhsForm() {
        return rhsForm;
    }

    public void setRhsForm(EndorsementForm rhsForm) {
        this.rhsForm = rhsForm;
    }
}

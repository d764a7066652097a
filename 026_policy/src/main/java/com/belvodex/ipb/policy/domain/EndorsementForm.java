/*
 * The abstract JPA base for endorsement forms, whose subclasses share one hierarchy told apart by
 * a discriminator column. Each form keeps two sets of relationships: those where it is the
 * left-hand form and those where it is the right-hand form. The relationship entity owns both
 * links through its own form fields. Both sets are created empty and are loaded eagerly with the
 * form.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;

/**
 * Endorsement form with its left- and right-hand side relationships.
 * Property change support is introduced by PropertySupportAspect.
 */

@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public abstract class EndorsementForm extends BaseEntity implements Observable {

    private static final long serialVersionUID = 9159407473968353976L;

    /**
     * Mapped by "lhsForm", so the relationship row holds the link. Adding to this set alone does
     * not store the link unless the relationship's own lhsForm is also set. Remove is not
     * cascaded, so deleting a form leaves its relationships in place.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "lhsForm", cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
    private Set<EFRelationship> lhsRelationships;

    @OneToMany(fetch = FetchType.EAGER, mappedBy = "rhsForm", cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
    private Set<EFRelationship> rhsRelationships;

    public EndorsementForm() {
        super();
        // Starting with empty sets lets callers add relationships to a new form without a null
        // check.
        this.lhsRelationships = new HashSet<EFRelationship>();
        this.rhsRelationships = new HashSet<EFRelationship>();
    }

    /**
     * <p>Getter for the field <code>lhsRelationships</code>.</p>
     */
    public Set<EFRelationship> getLhsRelationships() {
        return lhsRelationships;
    }

    /**
     * <p>Setter for the field <code>lhsRelationships</code>.</p>
     */
    public void setLhsRelationships(Set<EFRelationship> lhsRelationships) {
        // Replaces the set reference itself, and may leave it null. Only the relationships' own
        // form fields decide what is stored.
        this.lhsRelationships = lhsRelationships;
    }

    /**
     * <p>Getter for the field <code>rhsRelationships</code>.</p>
     */
    public Set<EFRelationship> getRhsRelationships() {
        return rhsRelationships;
    }

    /**
     * <p>Setter for the field <code>rhsRelationships</code>.</p>
     */
    public void setRhsRelationships(Set<EFRelationship> rhsRelationships) {
        this.rhsRelationships = rhsRelationships;
    }
}

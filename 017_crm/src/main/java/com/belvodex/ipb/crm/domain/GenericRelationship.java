/*
 * Entity for a directed link between two customers, with a role code, a creation timestamp and its
 * own CommunicationInfo. The fromCustomer column is mapped read-only here, so setParentCustomer
 * only changes the in-memory object; the stored value is written through the owning customer's
 * collection. toCustomer is written by this entity and loaded eagerly. The communication info is
 * owned one-to-one and created on demand. getDetails returns this same object, so code that
 * reaches contacts through ContactsHolder works the same way for relationships.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

/**
 * A relationship from a customer (fromCustomer, written by the owning customer's collection) to
 * a related customer (toCustomer) in a role, with the contacts to use within the relationship.
 */
@Entity
@CanInvoke
@CanExtend
public class GenericRelationship extends BaseEntity implements ContactsHolder {

    private static final long serialVersionUID = 1L;

    // The column is written through the owning customer's relationship set.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "fromCustomer", insertable = false, updatable = false)
    private Customer<?> parentCustomer;

    /**
     * No cascade, so the related customer must already be persisted.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "toCustomer")
    private Customer<?> relationshipCustomer;

    @Column(length = 50)
    private String relationshipRole;

    /**
     * Set when the object is constructed, not when it is saved. There is no setter; on load, JPA
     * writes the stored value directly into the field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt = new Date();

    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "COMMUNICATIONINFO_ID")
    @Valid
    private CommunicationInfo communicationInfo;

    public Customer<?> getParentCustomer() {
        return parentCustomer;
    }

    public void setParentCustomer(Customer<?> parentCustomer) {
        this.parentCustomer = parentCustomer;
    }

    public Customer<?> getRelationshipCustomer() {
        return relationshipCustomer;
    }

    public void setRelationshipCustomer(Customer<?> relationshipCustomer) {
        this.relationshipCustomer = relationshipCustomer;
    }

    @Lookup("RelationshipRole")
    public String getRelationshipRole() {
        return relationshipRole;
    }

    public void setRelationshipRole(String relationshipRole) {
        this.relationshipRole = relationshipRole;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * The contacts to use within this relationship; never null.
     */
    @Override
    public CommunicationInfo getCommunicationInfo() {
        // Assigning the field means the cascade inserts the new row on the next flush.
        if (communicationInfo == null) {
            communicationInfo = new CommunicationInfo();
        }
        return communicationInfo;
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }

    /**
     * The relationship's own contact details.
     */
    public ContactsHolder getDetails() {
        // Returns this object, so getDetails().getCommunicationInfo() yields the same instance as
        // getCommunicationInfo().
        return this;
    }
}

/*
 * Persisted header row that ties a revision to the entity it belongs to by type and id, with a
 * running number, a timestamp, the change action, the user name and a pending flag. Rows for the
 * same entity are told apart by revisionNumber.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Header of one stored revision of an auditable entity: which entity, its revision number, when and by whom, and whether the change is still pending.
 */
@Entity
@CanInvoke
@CanExtend
public class RevisionInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the constant's name, so renaming an AuditableEntityType constant leaves existing
     * rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private AuditableEntityType entityType;

    /**
     * Only an id, not a relation: the referenced entity is found through entityType together with
     * this value.
     */
    private Long entityId;

    /**
     * A primitive int, so a header never given a number reads as 0 rather than null.
     */
    private int revisionNumber;

    /**
     * TIMESTAMP keeps the time of day, so revisions made on the same day still keep their order.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date revisionDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private ChangeAction changeAction;

    @Column(length = 50)
    private String userName;

    /**
     * A Boolean, so it can be null as well as true or false.
     */
    private Boolean pending;

    public AuditableEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(AuditableEntityType entityType) {
        this.entityType = entityType;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public int getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(int revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public Date getRevisionDate() {
        return revisionDate;
    }

    public void setRevisionDate(Date revisionDate) {
        this.revisionDate = revisionDate;
    }

    public ChangeAction getChangeAction() {
        return changeAction;
    }

    public void setChangeAction(ChangeAction changeAction) {
        this.changeAction = changeAction;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getPending() {
        return pending;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }
}

/*
 * JPA entity stored in table VersionEntity that records one version of a versioned object: its
 * version and pending numbers, the root and persistence ids it refers to, the entity type,
 * timestamps, a description and a list of PersistableChange rows. The changes are mapped
 * one-to-many with cascade ALL through the VERSION_FK join column, so persisting, merging or
 * removing a Version does the same to its changes. Apart from the lazily created list, each
 * property is a plain getter and setter pair.
 */
package com.belvodex.ipb.base.versioning.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.domain.PersistableChange;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Class Version represents an actual version of the object.<br>
 */

@Entity
@Table(name = "VersionEntity")
@CanInvoke
public class Version extends BaseEntity {

    private Integer versionNo;

    private Integer pendingVersionNo;

    private Long versionRootPersistenceId;

    private Long persistenceId;

    private String entityType;

    /**
     * Kept with full date and time precision and mapped to column versionTimestamp rather than the
     * field name.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "versionTimestamp")
    private Date timestamp;

    // Description of changes relevant to this version
    private String description;

    private Long createdFromVersionId;

    // Date creation
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdOn;

    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "VERSION_FK")
    private List<PersistableChange> changes;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The bean property name here is versionNumber while the stored field is versionNo, so code
     * that goes through accessors and code that names fields see different names.
     */
    public Integer getVersionNumber() {
        return versionNo;
    }

    public void setVersionNumber(Integer number) {
        this.versionNo = number;
    }

    public Integer getPendingVersionNo() {
        return pendingVersionNo;
    }

    public void setPendingVersionNo(Integer pendingVersionNo) {
        this.pendingVersionNo = pendingVersionNo;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Long getVersionRootPersistenceId() {
        return versionRootPersistenceId;
    }

    public void setVersionRootPersistenceId(Long rootPersistenceId) {
        this.versionRootPersistenceId = rootPersistenceId;
    }

    public Long getPersistenceId() {
        return persistenceId;
    }

    public void setPersistenceId(Long persistenceId) {
        this.persistenceId = persistenceId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Creates an empty list on the first call when none is set, so callers never get null and can
     * add changes straight to the returned list; with no setter, this reference is the only way to
     * change it.
     */
    public List<PersistableChange> getChanges() {
        if (changes == null) {
            changes = new ArrayList<>();
        }
        return changes;
    }

    public Long getCreatedFromVersionId() {
        return createdFromVersionId;
    }

    public void setCreatedFromVersionId(Long createdFromVersionId) {
        this.createdFromVersionId = createdFromVersionId;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

}

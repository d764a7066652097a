package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.diff.Mergeable;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * An entity that also carries a unique object id (a UUID given at creation), which stays the same across
 * copies and versions of the entity.
 */
@MappedSuperclass
public abstract class UniqueBaseEntity extends BaseEntity implements Mergeable {

    private static final long serialVersionUID = 1L;

    @Column(length = 36)
    private String oid = UUID.randomUUID().toString();

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /** Versions of the entity are merged on its object id. */
    public String uniqueMergeId() {
        return oid;
    }
}

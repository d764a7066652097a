/*
 * JPA entity that wraps a runtime component instance for storage, holding its embedded metadata, a
 * unique instance id and a sequence number. The wrapping constructor takes the runtime instance's
 * metadata. It keeps a transient reference to the instance itself only when that instance is
 * Serializable, and it copies this entity's oid into the instance when it is a
 * UniversalUnpersistentEntity. The original instance is not persisted and is exposed to the diff
 * logic through the merge annotation.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.diff.MergeableAnnotation;

import java.io.Serializable;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@CanInvoke
@CanExtend
public class PersistentComponentInfo extends UniqueBaseEntity implements ComponentInfo, Numbered {

    private String uniqueInstanceId;

    private Integer seqNo;

    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * Transient, so this reference is gone after the entity is reloaded and must be set again with
     * setOriginalComponentInstance.
     */
    @Transient
    private ComponentInfo originalComponentInstance;

    public PersistentComponentInfo() {
    }

    /**
     * runtimeInstance must not be null, since its metadata is read before any check.
     */
    public PersistentComponentInfo(ComponentInfo runtimeInstance) {
        this.instanceMetadata = runtimeInstance.getInstanceMetadata();
        if (runtimeInstance instanceof Serializable) {
            this.originalComponentInstance = runtimeInstance;
        }
        // instant synchronize oid:
        synchronizeOID(runtimeInstance);
    }

    @Override
    public ComponentInstanceMetadata getInstanceMetadata() {
        // Creates empty metadata on first access, so callers never get null, even after
        // setInstanceMetadata(null) or when JPA loads an embedded value whose columns are all
        // null.
        if (this.instanceMetadata == null) {
            this.instanceMetadata = new ComponentInstanceMetadata();
        }
        return instanceMetadata;
    }

    @Override
    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }

    public void setUniqueInstanceId(String uniqueInstanceId) {
        this.uniqueInstanceId = uniqueInstanceId;
    }

    public String getUniqueInstanceId() {
        return uniqueInstanceId;
    }

    @Override
    public Integer getSeqNo() {
        return seqNo;
    }

    @Override
    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public void setOriginalComponentInstance(ComponentInfo originalComponentInstance) {
        this.originalComponentInstance = originalComponentInstance;
    }

    @MergeableAnnotation
    public ComponentInfo getOriginalComponentInstance() {
        return originalComponentInstance;
    }

    /**
     * Copies this entity's oid onto the runtime instance; other ComponentInfo types are left as
     * they are. The constructor calls it, so the oid copied then is whatever getOid returns on the
     * new entity, and it must be called again after the oid changes to keep both in step.
     */
    public void synchronizeOID(ComponentInfo runtimeInstance) {
        if (runtimeInstance instanceof UniversalUnpersistentEntity) {
            ((UniversalUnpersistentEntity) runtimeInstance).setOid(getOid());
        }
    }

}

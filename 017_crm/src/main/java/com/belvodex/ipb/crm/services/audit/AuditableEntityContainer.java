/*
 * Wraps an audited entity with context about where it sits: the parent's type and id, the root's
 * type and id, a parent revision id and a removed-entity id. Every field is mutable through
 * setters, and the protected fields let subclasses reach them directly. clone re-targets that
 * context onto another entity. isRootEntityEmpty reports whether the root reference is incomplete.
 * The class is Serializable with a fixed serialVersionUID.
 */
package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class AuditableEntityContainer<E extends BaseEntity> implements Serializable {

    /**
     * Keeping this value fixed lets previously serialized containers still deserialize as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -5142691214595155488L;
    protected E entity;

    protected AuditableEntityType parentEntityType;
    protected Long parentEntityId;

    protected AuditableEntityType rootEntityType;
    protected Long rootEntityId;

    protected Long parentRevisionId;
    /**
     * removedEntityId is the only context field that clone does not carry over.
     */
    protected Long removedEntityId;

    public AuditableEntityContainer(E entity) {
        this.entity = entity;
    }

    /**
     * This overloads rather than overrides Object.clone, since it takes the new entity as an
     * argument. The parent type and id, root type and id, and parent revision id are copied by
     * reference. For example, a container with parentEntityId 5 and removedEntityId 9 yields a
     * clone with parentEntityId 5 and removedEntityId null.
     */
    public AuditableEntityContainer<E> clone(E entity) {
        // Always creates the base class, so calling this on a subclass instance produces a plain
        // AuditableEntityContainer without subclass fields.
        AuditableEntityContainer<E> clone = new AuditableEntityContainer<>(entity);
        clone.setParentEntityId(parentEntityId);
        clone.setParentEntityType(parentEntityType);
        clone.setRootEntityId(rootEntityId);
        clone.setRootEntityType(rootEntityType);
        clone.setParentRevisionId(parentRevisionId);

        return clone;
    }

    /**
     * Returns true when either half of the root reference is missing. A container with a root type
     * but a null root id therefore counts as empty.
     */
    public boolean isRootEntityEmpty() {
        return rootEntityType == null || rootEntityId == null;
    }

    public E getEntity() {
        return entity;
    }

    public void setEntity(E entity) {
        this.entity = entity;
    }


    public AuditableEntityType getParentEntityType() {
        return parentEntityType;
    }

    public Long getParentEntityId() {
        return parentEntityId;
    }

    public void setParentEntityType(AuditableEntityType parentEntityType) {
        this.parentEntityType = parentEntityType;
    }

    public void setParentEntityId(Long parentEntityId) {
        this.parentEntityId = parentEntityId;
    }

    public AuditableEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(AuditableEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public Long getRootEntityId() {
        return rootEntityId;
    }

    public void setRootEntityId(Long rootEntityId) {
        this.rootEntityId = rootEntityId;
    }

    public Long getParentRevisionId() {
        return parentRevisionId;
    }

    public void setParentRevisionId(Long parentRevisionId) {
        this.parentRevisionId = parentRevisionId;
    }

    public Long getRemovedEntityId() {
        return removedEntityId;
    }

    public void setRemovedEntityId(Long removedEntityId) {
        this.removedEntityId = removedEntityId;
    }
}

/*
 * Declares a handler for audit revisions of one entity type, parameterised by the processed
 * entity, its revision type E and a parent entity type. It finds revisions by entity id and
 * number, by id and effective date, by RevisionInfo or by revision id. It creates a revision from
 * an AuditableEntityContainer and returns its RevisionInfo. It applies a pending update to a
 * parent entity and may throw PendingUpdateCanNotBeAppliedException. getSupportedEntityType and
 * isSupport match the lookups RevisionManagerProvider offers by AuditableEntityType and by
 * BaseEntity.
 */
package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;
import com.belvodex.ipb.crm.exception.PendingUpdateCanNotBeAppliedException;

import java.util.Date;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface EntityRevisionManager<ProcessedEntity extends BaseEntity, E extends BaseEntityRevision, ParentEntity extends BaseEntity> {

    /**
     * This overload takes an int revision number, while the next one takes a Date; its Long is
     * named entityId here but entityRevisionId there.
     */
    E getEntityRevision(Long entityId, int entityRevisionNumber);

    E getEntityRevision(Long entityRevisionId, Date effectiveDate);

    List<E> getPendingUpdatesByParentRevisionId(Long parentRevisionId);

    E getEntityRevision(RevisionInfo revisionInfo);

    @Deprecated
    void updateEntityRevision(AuditableEntityContainer<ProcessedEntity> auditableEntityContainer);

    RevisionInfo createEntityRevision(AuditableEntityContainer<ProcessedEntity> data);

    Map<Class<?>, String> getEntityPaths();

    AuditableEntityType getSupportedEntityType();

    boolean isSupport(BaseEntity baseEntity);

    /**
     * Callers must catch or declare PendingUpdateCanNotBeAppliedException.
     */
    ProcessedEntity applyPendingUpdate(ParentEntity parentEntity, RevisionInfo typedRevisionInfo)
            throws PendingUpdateCanNotBeAppliedException;

    boolean isParentEntity(BaseEntity entity);

    Class<?> getParentEntityClass();

    boolean isRootEntity(BaseEntity entity);

    Class<?> getRootEntityClass();

    /**
     * Filters new pending revisions by parent type, root type and root id.
     */
    List<E> getNewPendingEntityRevisions(AuditableEntityType parentEntityType, AuditableEntityType rootEntityType,
            Long rootEntityId);

    E initEntityRevision(ProcessedEntity tempDestinationEntity);

    E getEntityRevisionByEntityRevisionId(Long revisionId);

    E getActualEntityRevision(Long parentEntityId, Date effectiveDate);
}

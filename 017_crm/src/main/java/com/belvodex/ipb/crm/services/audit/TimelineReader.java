package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;
import com.google.common.collect.Multimap;

import java.util.Date;
import java.util.List;

/**
 * Queries over entity timelines. Most methods take the type first and the id second.
 * getEntityRevision, getPendingRevision and getActualEntityRevision take the id first and the type
 * last. Because ids are Long and types are AuditableEntityType, swapping them fails to compile
 * rather than mixing them up. Three getEntityRevision overloads exist: by revision number, by date
 * and by RevisionInfo. Callers must pick the intended one, since int and Date arguments select
 * different lookups.
 */
@CanExtend
@CanInvoke
public interface TimelineReader {

    /**
     * get actual versions for customer with given parameters
     *
     * @param customerId the customer ID
     * @param entityType entity type
     *
     * @return list with all available revision info for given customer
     */
    List<RevisionInfo> getAllRevisionInfos(final AuditableEntityType entityType, final Long customerId);

    /**
     * Check is target customer has any <b>actual or pending</b> revision.
     *
     * @param     customerId    target customer identifier
     * @param entityType customer type (SpAsInt, Prospect)
     *
     * @return <code>true</code> if customer has any actual or pending revision, otherwise return <code>false</code>
     */
    boolean hasRevisions(final AuditableEntityType entityType, final Long customerId);

    /**
     * Check does target customer have any <b>full history</b>
     *
     * @param     customerId    target customer identifier
     * @param entityType customer type (SpAsInt, Prospect)
     */
    boolean hasMoreThanOneRevision(final AuditableEntityType entityType, final Long customerId);

    /**
     * TODO this method should be hidden in another interface.
     * Get revision info for customer by time moment
     *
     * @param     customerId      customer id
     * @param date         moment in time
     * @param entityType type
     *
     * @return actual revision infos for given moment of time
     */
    List<RevisionInfo> getAllRevisionInfosForDate(
            final AuditableEntityType entityType,
            final Long customerId,
            final Date date
    );

    /**
     * Get revision by revision identifier
     *
     * @param entityId         the entity identifier
     * @param revisionNumber the revision identifier
     * @param auditableEntityType   type
     */
    BaseEntityRevision getEntityRevision(final Long entityId, final int revisionNumber, final AuditableEntityType auditableEntityType);

    /**
     * Get revision info for entity by time moment
     *
     * @param entityId    customer id
     * @param forDate date revision should be valid for
     * @param entityType  customer type (SpAsInt, Prospect, etc)
     *
     * @return <code>null</code> - if no revision infos were found in range
     *         revisionInfo - otherwise
     */
    BaseEntityRevision getEntityRevision(final Long entityId, final Date forDate, final AuditableEntityType entityType);

    /**
     * Get all child entity types for parent
     *
     * @param entity      parent entity type
     *
     * @return the list of entity types
     */
    List<AuditableEntityType> getEntityTypes(final BaseEntity entity);

    /**
     * Get all entity identifiers grouped by type from the object graph <b>including</b> root entity
     *
     * @param entity      root entity
     *
     * @return  the map contains type mapped to id
     */
    Multimap<AuditableEntityType, Long> getIdsOfVersionedEntities(BaseEntity entity);

  /**
   * Check is target customer has <b>pending</b> revision.
   *
   *
   * @param customerId  target customer identifier
   * @param entityType entity type (SpAsInt, Prospect)
   * @return <code>true</code> if customer has pending revision, otherwise return <code>false</code>
   */
    boolean hasPendingRevision(final AuditableEntityType entityType, final Long customerId);

    /**
     * Returns list of SpAsInts that has revision with activated date less(or equal) then current date and "not null" pending
     * update parent id.
     *
     * @return list of revision ids where pending update id not null and activated date less then current date.
     */
    List<Long> getCustomersWithActualPendingUpdate();

    /**
     * Returns list of pending updates that has same activated date.
     *
     * @param customerId customer id
     * @param type entity type
     *
     * @return list of revision ids for customer with id that has activated date less then current date
     */
    List<RevisionInfo> getPendingUpdates(final AuditableEntityType type, final Long customerId);

    /**
    * Get the pending revision for customer or returns null if not exists
    *
    * @deprecated Use {@link TimelineReader#getEntityRevision(Long, java.util.Date, com.belvodex.ipb.crm.domain.audit.AuditableEntityType)}
    * @param customerId target customer identifier
    * @param customerType target customer type
    *
    * @return the pending revision for customer or null if not exists
    */
    BaseEntityRevision getPendingRevision(final Long customerId, final AuditableEntityType customerType);


    /**
     * entityType is the child type sought, and parentEntityType with parentEntityId names the
     * parent. Both type arguments share one type, so passing them in the wrong order still
     * compiles.
     */
    List<BaseEntityRevision> getNewPendingEntityRevisions(final AuditableEntityType entityType, final AuditableEntityType parentEntityType, final Long parentEntityId);


    /**
     * Keyed by the parent revision id alone, unlike getPendingUpdates, which is keyed by entity
     * type and id.
     */
    List<RevisionInfo> getPendingUpdatesByParentRevisionId(final Long parentRevisionId);

    /**
     * Resolves a RevisionInfo, as returned by the list methods here, to its full revision.
     */
    BaseEntityRevision getEntityRevision(final RevisionInfo revision);

    /**
     * Get revisions for the object and it's children for some date
     *
     * @param    rootEntityType   root entity type (SpAsInt, Organization)
     * @param rootEntityId     root entity identifier
     * @param activityDate activity moment
     */
    List<RevisionInfo> getRootEntityActualRevisions(final AuditableEntityType rootEntityType,
                                                    final Long rootEntityId,
                                                    final Date activityDate);

    /**
     * Same argument list and order as getEntityRevision(Long, Date, AuditableEntityType). The two
     * are separate methods, so choose by name, not by signature.
     */
    BaseEntityRevision getActualEntityRevision(final Long customerId, final Date forDate, final AuditableEntityType entityType);
}

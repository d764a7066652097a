package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;
import com.belvodex.ipb.crm.exception.PendingUpdateCanNotBeAppliedException;

import java.util.Date;

import org.springframework.security.access.annotation.Secured;

@CanExtend
@CanInvoke
public interface TimelineManager {

    /**
     * <p/>
     * When new versioned by timeline entity was inserted into DB you should call this method to prepare entity for
     * timeline ingestion (add necessary timeline info). Do not use this method when you update one of entity.
     */
    void updateEntityRevisions(BaseEntity baseEntities);

    /**
     * Counterpart of updateEntityRevisions for a newly inserted entity. The parameter is one
     * entity despite its plural name.
     */
    void updateEntityRevisionsWithoutNotification(BaseEntity baseEntities);

    /**
     * Create pending update. On customer will be created revision that has
     * <pre>validFrom = {@link com.belvodex.ipb.crm.domain.audit.BaseEntityRevision#UNKNOWN_VALID_FROM}</pre>
     * if <pre>updateDate != null</pre> or <pre>validFrom = new Date()</pre> otherwise.
     * <p/>
     * No change will be created on customer.
     *
     * @param customer    target customer
     * @param updateDate scheduled update date
     */
    //todo: analyze security params
    @Secured("Pending Update: Add")
    void createPendingUpdate(BaseEntity customer, Date updateDate);

    /**
     * Apply pending update. Pending revision become actual if there more pending revision then "new" set activated
     * date for new customer.
     *
     * @param revisionId customer revision_id
     *
     * @throws com.belvodex.ipb.crm.exception.PendingUpdateCanNotBeAppliedException - when pending update can not be applied due
     *                                                                             to constraint violation.
     */
    void applyPendingUpdate(Long revisionId) throws PendingUpdateCanNotBeAppliedException;

    /**
     * Delete all pending update for customer.
     *
     * @param entityId customer id
     * @param entityType type
     */
    @Secured("Pending Update: Remove")
    void deletePendingUpdates(final AuditableEntityType entityType, final Long entityId);

    /**
     * Change scheduled date for pending update if it exists Property should be Long type.  Nullable.
     *
     * @param entityId   entity id
     * @param entityType         entity type
     * @param updateDate scheduled update date
     */
    //todo: analyze security params
    @Secured("Pending Update: Add")
    void changePendingUpdateDate(final AuditableEntityType entityType, final Long entityId, final Date updateDate);

    /**
     * Delete all timeline for entity with provided id
     *
     * @param entityId   entity id
     * @param entityType type
     */
    void deleteTimeline(final AuditableEntityType entityType, final Long entityId);

    /**
     * Delete revision by id, if revision is last, then delete all timeline for current entity
     *
     * @param revisionId   revision id
     */
    void deleteRevision(final Long revisionId);
}

package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.aspects.Log;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

/**
 * <i>Container</i> that make possible to freeze entity till a particular date.
 * <p/>
 * Scheduled update is optional. If scheduled update date is defined for entity means that this entity
 * does not updated on {@link com.belvodex.ipb.crm.domain.audit.BaseEntityRevision.validFrom}
 * (as is by default) but will be updated on date defined by {@link #updateDate}.
 * <p/>
 * Scheduled update manager service in course of its operation can finely "unfreeze"
 * proper entity with all children till {@link #updateDate}. In this case entity revisions called <i>pending
 * revisions</i> will be generated. Next phase is pending revision <i>application</i>. Various things
 * can be done during this phase. In simplest case pending revision becomes actual - gets
 * {@link com.belvodex.ipb.crm.domain.audit.BaseEntityRevision.validFrom} equal to
 * {@link com.belvodex.ipb.crm.domain.audit.BaseEntityRevision.activateDate}.
 */
@CanExtend
@CanInvoke
public class ScheduledUpdateContainer<E extends BaseEntity> extends AuditableEntityContainer<E> {
    /**
     * Fixed serial version id, so serialized containers stay readable as long as the class shape
     * stays compatible.
     */
    private static final long serialVersionUID = -7253770879754386742L;

    /**
     * Scheduled update date.
     */
    protected Date updateDate;

    /**
     * The date is stored without a null check or copy. A null date is kept as is.
     */
    public ScheduledUpdateContainer(final E entity, final Date updateDate) {
        super(entity);
        this.updateDate = updateDate;
    }

    @Override
    @Log
    public AuditableEntityContainer<E> clone(final E entity) {
        // The clone keeps this container's update date, and both containers hold the same Date
        // instance. Mutating it through one container changes the other.
        AuditableEntityContainer<E> result = new ScheduledUpdateContainer<E>(entity, updateDate);
        // Copies the parent, root and parent revision links so the clone sits at the same place in
        // the entity graph. A field added to the container must also be copied here, or clones get
        // the constructor default.
        result.setParentEntityId(this.parentEntityId);
        result.setParentEntityType(this.parentEntityType);
        result.setRootEntityId(this.rootEntityId);
        result.setRootEntityType(this.rootEntityType);
        result.setParentRevisionId(this.parentRevisionId);
        return result;
    }

    @Log
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}

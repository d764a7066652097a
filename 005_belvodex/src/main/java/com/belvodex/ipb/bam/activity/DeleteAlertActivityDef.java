/*
 * Builds one DeleteAlertActivity from a DeleteAlertEvent. It copies the entity reference, type,
 * note and task id, and reuses the reference and type as the primary entity.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.TransactionActivityDefinition;
import com.belvodex.ipb.bam.event.DeleteAlertEvent;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

@CanExtend
public class DeleteAlertActivityDef extends TransactionActivityDefinition {
    @Override
    public List<Activity> create(Object... ctx) {
        // The first context argument must be a DeleteAlertEvent. A missing argument or a different
        // type fails with an exception before anything is built.
        DeleteAlertEvent evt = (DeleteAlertEvent) ctx[0];
        DeleteAlertActivity target = new DeleteAlertActivity();
        target.setEntityRefNo(evt.getEntityRefNo());
        target.setEntityType(evt.getEntityType());
        target.setNote(evt.getNote());
        target.setPrimaryEntityId(evt.getEntityRefNo());
        target.setPrimaryEntityClass(evt.getEntityType());
        target.setTaskId(evt.getTaskId());
        return asList((Activity) target);
    }
}

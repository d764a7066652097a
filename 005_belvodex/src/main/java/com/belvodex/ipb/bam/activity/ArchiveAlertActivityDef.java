/*
 * Turns an ArchiveAlertEvent into a single ArchiveAlertActivity. It copies the entity reference,
 * type, note and task id into a new one-element list.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.TransactionActivityDefinition;
import com.belvodex.ipb.bam.event.ArchiveAlertEvent;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.LinkedList;
import java.util.List;

@Deprecated
@CanExtend
public class ArchiveAlertActivityDef extends TransactionActivityDefinition {

	@Override
	@SuppressWarnings("unchecked")
	public List<Activity> create(Object... context) {
		// The event must be the first context argument. An empty context throws
		// ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
		ArchiveAlertEvent evt=(ArchiveAlertEvent)context[0];
		ArchiveAlertActivity target = new ArchiveAlertActivity();
		target.setEntityRefNo(evt.getEntityRefNo());
		target.setEntityType(evt.getEntityType());
		target.setNote(evt.getNote());
		
        // The entity reference and type are stored twice: once as alert fields and once as the
        // activity's primary entity id and class.
        target.setPrimaryEntityId(evt.getEntityRefNo());
        target.setPrimaryEntityClass(evt.getEntityType());
		target.setTaskId(evt.getTaskId());
		
		
		List<Activity> al=new LinkedList<Activity>();
		al.add(target);
		return al;
	}

}

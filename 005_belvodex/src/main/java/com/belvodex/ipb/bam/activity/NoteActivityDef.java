/*
 * Template for note activity definitions. Subclasses choose the concrete activity through
 * newInstance. create copies the event's note data into it. update later refreshes the note and,
 * for create-note-or-alert events, the activity's name and message id.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.DurableActivityDefinition;
import com.belvodex.ipb.bam.event.BaseNoteEvent;
import com.belvodex.ipb.bam.event.CreateNoteOrAlertEvent;
import com.belvodex.ipb.bam.event.NoteActivityStatus;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.LinkedList;
import java.util.List;

@CanExtend
public abstract class NoteActivityDef extends DurableActivityDefinition {
    /**
     * Called once per create; each call must return a fresh instance, because the result is filled
     * and returned.
     */
    protected abstract NoteActivity newInstance();

    @Override
    @SuppressWarnings("unchecked")
    public List<Activity> create(Object... context) {

        // The event must be the first context argument; subclasses overriding create read
        // context[0] the same way.
        BaseNoteEvent evt = (BaseNoteEvent) context[0];
        NoteActivity target = newInstance();
        target.setEntityRefNo(evt.getEntityRefNo());
        target.setEntityType(evt.getEntityType());
        target.setNote(evt.getNote());

        // The entity reference and type become the primary entity id and class as well.
        target.setPrimaryEntityId(evt.getEntityRefNo());
        target.setPrimaryEntityClass(evt.getEntityType());
        target.setTaskId(evt.getTaskId());

        List<Activity> al = new LinkedList<Activity>();
        al.add(target);
        return al;
    }

    @Override
    public List<Activity> update(List<Activity> activities, Object... context) {
        BaseNoteEvent evt = (BaseNoteEvent) context[0];
        // Only the first activity in the list is updated, and it must be a NoteActivity.
        NoteActivity target = (NoteActivity) activities.get(0);

        String note = evt.getNote();
        // The stored note is kept when the event carries no note or the event status is Canceled.
        if ((note != null) && (NoteActivityStatus.Canceled != evt.getStatus())) {
            target.setNote(evt.getNote());
        }

        if(evt instanceof CreateNoteOrAlertEvent){
            String noteType=evt.getNoteType();
            // Example: noteType null or "note" gives Create Note with createNoteActivity; "alert"
            // gives Create Alert with createAlertActivity; any other value leaves name and message
            // id unchanged.
            if (noteType != null && !"note".equals(noteType)) {
                if ("alert".equals(noteType)) {
                    target.setMessageId("createAlertActivity");
                    target.setName("Create Alert");
                }
            } else {
                target.setMessageId("createNoteActivity");
                target.setName("Create Note");
            }
        }
        return activities;
    }

}

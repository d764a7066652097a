/*
 * Adds the event's note creation date to the DeleteNoteActivity built by the shared note logic.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.event.BaseNoteEvent;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

@CanExtend
public class DeleteNoteActivityDef extends NoteActivityDef {

	@Override
	protected NoteActivity newInstance() {
		return new DeleteNoteActivity();
	}
    @Override
    public List<Activity> create(Object... context) {
        List<Activity> activities = super.create(context);
        // The parent create returns a one-element list holding the object from newInstance, so
        // this cast matches that factory.
        DeleteNoteActivity activity = (DeleteNoteActivity) activities.get(0);
        BaseNoteEvent event = (BaseNoteEvent) context[0];
        activity.setNoteCreationDate(event.getNoteCreationDate());
        return activities;
    }

}

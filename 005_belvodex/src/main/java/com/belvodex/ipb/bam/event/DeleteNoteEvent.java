/*
 * A note-deletion event. Its populateFromDTO copies the reference, entity type, task id, text and
 * creation date from UserNoteInfo. The note type and status are left for callers to set.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class DeleteNoteEvent extends BaseNoteEvent {

	private static final long serialVersionUID = -8491007850216110476L;

	public DeleteNoteEvent() {
		super();
	}

	public DeleteNoteEvent(Object source) {
		super(source);
	}

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        // A null userNoteInfo throws NullPointerException on the first getter call, before any
        // field is changed.
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
        setNote(userNoteInfo.getText());
        setNoteCreationDate(userNoteInfo.getCreationDate());
    }
}

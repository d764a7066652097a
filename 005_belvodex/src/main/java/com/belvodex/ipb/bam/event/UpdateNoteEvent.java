/*
 * A note-update event whose populateFromDTO copies the reference, entity type, task id, text and
 * creation date from UserNoteInfo, the same set that DeleteNoteEvent copies. Status and note type
 * are not touched, so the state name depends on a separate setStatus call.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class UpdateNoteEvent extends BaseNoteEvent {

    private static final long serialVersionUID = 6426054678174190813L;

    public UpdateNoteEvent() {
        super();
    }

    public UpdateNoteEvent(Object source) {
        super(source);
    }

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
        setNote(userNoteInfo.getText());
        // This is the step that separates it from UpdateAlertEvent, whose copy stops at the note
        // text.
        setNoteCreationDate(userNoteInfo.getCreationDate());
    }
}

/*
 * A note-creation event whose populateFromDTO copies the reference, entity type, task id, text and
 * note type from UserNoteInfo. Of the note events shown, it is the only override that copies the
 * note type. It leaves the creation date and status unset, so getStateName stays null until
 * setStatus is called.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class CreateNoteOrAlertEvent extends BaseNoteEvent {

	private static final long serialVersionUID = -1862183620561792032L;

    public CreateNoteOrAlertEvent() {
        super();
    }

	public CreateNoteOrAlertEvent(Object source) {
        super(source);
    }

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
        setNote(userNoteInfo.getText());
        setNoteType(userNoteInfo.getNoteType());
    }

}

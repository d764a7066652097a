/*
 * An event for deleting an alert, filled from a user-note DTO.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

/**
 * An alert of an entity is deleted; DeleteAlertActivityDef records it.
 */
@Event
@CanInvoke
@CanExtend
public class DeleteAlertEvent extends BaseNoteEvent {

    private static final long serialVersionUID = 1L;

    public DeleteAlertEvent() {
        super();
    }

    public DeleteAlertEvent(Object source) {
        super(source);
    }

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
        setNote(userNoteInfo.getText());
    }
}

/*
 * An alert-update event whose populateFromDTO copies the entity reference, entity type, task id
 * and text from UserNoteInfo. Unlike UpdateNoteEvent, it does not copy the creation date, so that
 * date stays null unless set.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class UpdateAlertEvent extends BaseNoteEvent {

    private static final long serialVersionUID = 6426054678174190813L;

    public UpdateAlertEvent() {
        super();
    }

    public UpdateAlertEvent(Object source) {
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

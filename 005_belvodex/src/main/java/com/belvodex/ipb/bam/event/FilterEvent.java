/*
 * A note event whose populateFromDTO copies only the entity reference, entity type and task id.
 * The note text, note type, creation date and status stay null unless they are set separately.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class FilterEvent extends BaseNoteEvent {

    private static final long serialVersionUID = -1512605325600690424L;

    public FilterEvent() {
        super();
    }

    public FilterEvent(Object source) {
        super(source);
    }

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
    }

}

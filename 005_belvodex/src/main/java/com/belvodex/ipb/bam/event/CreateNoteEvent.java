/*
 * A concrete note-creation event that adds nothing to BaseNoteEvent. It does not override
 * populateFromDTO, so it relies on BamSpringEvent's version or on the setters.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class CreateNoteEvent extends BaseNoteEvent {

	private static final long serialVersionUID = -1862183620561792032L;

    public CreateNoteEvent() {
        super();
    }

	public CreateNoteEvent(Object source) {
        super(source);
    }

}

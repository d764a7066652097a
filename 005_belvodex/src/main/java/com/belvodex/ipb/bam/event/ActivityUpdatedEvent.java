/*
 * An event whose source is an updated Activity. Its type is always UPDATED, which is the
 * counterpart of ActivityCreatedEvent.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class ActivityUpdatedEvent extends ActivityEvent {

	public ActivityUpdatedEvent(Activity activity) {
		super(activity, Type.UPDATED);
	}

}

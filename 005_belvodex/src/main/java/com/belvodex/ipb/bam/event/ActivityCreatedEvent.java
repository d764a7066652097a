/*
 * An event whose source is a newly created Activity. Its type is always CREATED, so listeners that
 * check getType() can tell it apart from an update.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
@CanExtend
public class ActivityCreatedEvent extends ActivityEvent {

	public ActivityCreatedEvent(Activity activity) {
		super(activity, Type.CREATED);
	}

}

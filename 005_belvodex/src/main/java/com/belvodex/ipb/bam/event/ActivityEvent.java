/*
 * A base event that holds an Activity as its EventObject source and tags it with a CREATED or
 * UPDATED type. The type is set once, in the constructor, and has no setter.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import java.util.EventObject;

@Event
@CanInvoke
@CanExtend
public class ActivityEvent extends EventObject {

	@CanInvoke
	@CanExtend
	public static enum Type {
		CREATED, UPDATED
	}

	private Type type;

	/**
	 * Protected, so only subclasses choose the type. EventObject's constructor throws
	 * IllegalArgumentException if activity is null.
	 */
	protected ActivityEvent(Activity activity, Type type) {
		super(activity);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public Activity getActivity() {
		// The cast cannot fail, because the only constructor stores an Activity as the source.
		return (Activity) super.getSource();
	}

}

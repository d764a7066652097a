/*
 * Contextual event recording a switch on a component from an old tab name to a new one.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.PFContextView;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;

@CanInvoke
public class PFAfterTabChangeEvent extends PFContextualEvent {

	private static final long serialVersionUID = 1L;
	private String oldTabName;
	private String newTabName;

	public PFAfterTabChangeEvent(ComponentInfo source, String oldTabName, String newTabName, DataGatherContext ctx) {
		super(source);
		// Wraps the given data gather context in a new PFContextView at construction, so
		// getPfContextView returns it without a separate setter call.
		super.setPfContextView(new PFContextView(ctx));
		this.oldTabName = oldTabName;
		this.newTabName = newTabName;
	}

	public String getOldTabName() {
		return oldTabName;
	}

	public String getNewTabName() {
		return newTabName;
	}
}

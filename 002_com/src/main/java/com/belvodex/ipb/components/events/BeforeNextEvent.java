/*
 * Deprecated subclass of OnTabEnterEvent that adds nothing, so listeners registered for
 * OnTabEnterEvent also receive it.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@Deprecated
@CanInvoke
public class BeforeNextEvent extends OnTabEnterEvent {
	private static final long serialVersionUID = 1L;

	public BeforeNextEvent(IEntityInfo rootEntity) {
		super(rootEntity);
	}
}

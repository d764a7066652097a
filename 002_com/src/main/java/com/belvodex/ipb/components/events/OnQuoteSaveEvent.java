/*
 * Runtime event with the root entity as source that adds no fields beyond those of
 * ComponentRuntimeEvent.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public class OnQuoteSaveEvent extends ComponentRuntimeEvent {

	private static final long serialVersionUID = 1L;

	public OnQuoteSaveEvent(IEntityInfo rootObject) {
		super(rootObject);
	}

}

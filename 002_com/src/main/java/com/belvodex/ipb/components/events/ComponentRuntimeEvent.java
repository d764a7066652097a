/*
 * Abstract base for runtime events whose source is the root entity, with an optional data gather
 * context set after construction.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Preconditions;

@Event
@CanExtend
@CanInvoke
public abstract class ComponentRuntimeEvent extends ProductFactoryEvent {

	private static final long serialVersionUID = 1L;
	private DataGatherContext dataGatherContext;
	
	public ComponentRuntimeEvent(IEntityInfo source) {
		super(source);
	}
	
	/**
	 * Accepts a ComponentInfo, but after the superclass constructor runs it throws
	 * IllegalArgumentException unless the source is also an IEntityInfo; null fails the same
	 * check.
	 */
	@Deprecated
	public ComponentRuntimeEvent(ComponentInfo source) {
		super(source);
		Preconditions.checkArgument(source instanceof IEntityInfo, "Event source must root component");
	}
	
	public void setDataGatherContext(DataGatherContext dataGatherContext) {
		this.dataGatherContext = dataGatherContext;
	}
	
	public DataGatherContext getDataGatherContext() {
		return dataGatherContext;
	}
}

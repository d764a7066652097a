/*
 * Runtime event on the root entity that names a connected component and can carry a data gather
 * context.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.IEntityInfo;

@Internal
public class PFComponentConnectedRuleExecutionEvent extends ComponentRuntimeEvent{

	private static final long serialVersionUID = 1L;
	private ComponentInfo connectedComponentInfo;
	 
	public PFComponentConnectedRuleExecutionEvent(IEntityInfo rootComponent) {
		super(rootComponent);
	}
	
	/**
	 * Stores the context through the inherited setter, then records the connected component; the
	 * one-argument constructor leaves both null.
	 */
	public PFComponentConnectedRuleExecutionEvent(IEntityInfo rootComponent, ComponentInfo connectedComponentInfo, DataGatherContext context) {
		super(rootComponent);
		super.setDataGatherContext(context);
		this.connectedComponentInfo = connectedComponentInfo;
	}
	
	public ComponentInfo getConnectedComponentInfo() {
		return connectedComponentInfo;
	}
	
}

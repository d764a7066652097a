/*
 * Component connected event that also keeps the PFContextView it was built from. It draws all
 * instances and the entity configuration from that view.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.PFContextView;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanExtend
@CanInvoke
public class PFComponentConnectedEvent extends ComponentConnectedEvent {

	private static final long serialVersionUID = 1L;
	
	private PFContextView contextView;

	public PFComponentConnectedEvent(
			IEntityInfo rootComponent,  
			ComponentInfo connectedComponentInfo,
			ComponentInfo parentComponentInfo,
			PFContextView contextView) {
		// contextView is dereferenced here, so it must be non-null.
		super(contextView.getComponentAllInstances(), contextView.getEntityConfiguration(), rootComponent, connectedComponentInfo, parentComponentInfo);
		this.contextView = contextView;
	}

	/**
	 * The source is the root when that is non-null and otherwise the connected component, so the
	 * cast holds only if that object is an IEntityInfo.
	 */
	public IEntityInfo getComponent() {
		return (IEntityInfo) super.getSource();
	}

	public PFContextView getContextView() {
		return contextView;
	}
}

/*
 * Runtime event on the root entity that carries a changed component instance, set through
 * setInstance and null until then.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public class PFInstanceChangedEvent extends ComponentRuntimeEvent {
	private static final long serialVersionUID = 1L;
	private ComponentInfo instance;
	
	public PFInstanceChangedEvent(IEntityInfo source) {
		super(source);
	}
	
	public ComponentInfo getInstance() {
		return instance;
	}
	
	public void setInstance(ComponentInfo newInstance) {
		this.instance = newInstance;
	}
}

/*
 * Validation event on the root entity that can name the component instance being validated and
 * carry an event name; both are optional.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

@Internal
public class ComponentValidationEvent extends ComponentRuntimeEvent implements ComponentInstanceEvent {

	private static final long serialVersionUID = -288156479497000838L;
	private ComponentInfo componentInstance;
	private String eventName;

	/**
	 * Leaves the event name and component instance null; setEventName and setComponentInstance
	 * fill them later, and getComponentInstance serves the ComponentInstanceEvent contract.
	 */
	public ComponentValidationEvent(IEntityInfo root) {
		super(root);
	}
	
	public ComponentValidationEvent(IEntityInfo root, String eventName) {
		super(root);
		this.eventName = eventName;
	}

	@Override
	public ComponentInfo getComponentInstance() {
		return componentInstance;
	}

	public void setComponentInstance(ComponentInfo componentInstance) {
		this.componentInstance = componentInstance;
	}
	
	public String getEventName() {
		return eventName;
	}
	
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

}

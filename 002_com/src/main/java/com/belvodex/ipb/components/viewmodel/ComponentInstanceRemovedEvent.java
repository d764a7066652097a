/*
 * Spring application event type for a component instance being removed from a component tree; it
 * carries the same three values as the added event and gets them from ComponentTreeEvent.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Event for removal of component from components tree.
 * 
 * @see ComponentInstanceAddedEvent
 * 
 */
@Internal
public class ComponentInstanceRemovedEvent extends ComponentTreeEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * The third argument fills the same root-instance slot that the added event's root parameter
	 * fills.
	 */
	public ComponentInstanceRemovedEvent(ComponentInfo instance, ComponentConfiguration componentConfig, IEntityInfo rootComponentInstance) {
		super(instance, componentConfig, rootComponentInstance);
	}

}

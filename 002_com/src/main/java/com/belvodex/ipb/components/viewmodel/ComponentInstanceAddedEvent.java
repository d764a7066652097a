/*
 * Spring application event type for a component instance being added to a component tree; all
 * state and accessors come from ComponentTreeEvent, with the added instance as the event source.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Event for adding component to components tree.
 * 
 * @see ComponentInstanceRemovedEvent
 * 
 */
@Internal
public class ComponentInstanceAddedEvent extends ComponentTreeEvent {

	private static final long serialVersionUID = 1L;

	public ComponentInstanceAddedEvent(ComponentInfo instance, ComponentConfiguration componentConfig, IEntityInfo root) {
		super(instance, componentConfig, root);
	}

}

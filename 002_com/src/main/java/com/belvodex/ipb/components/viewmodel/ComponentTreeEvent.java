/*
 * Shared base for component tree add and remove events: the component instance becomes the Spring
 * event source, and the configuration and root instance are kept beside it for listeners to read.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

import org.springframework.context.ApplicationEvent;

@Internal
public abstract class ComponentTreeEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;
	private ComponentConfiguration componentConfig;
	private IEntityInfo rootComponentInstance;

	public ComponentTreeEvent(ComponentInfo instance, ComponentConfiguration componentConfig, IEntityInfo rootComponentInstance) {
		// EventObject rejects a null source with IllegalArgumentException, so every tree event
		// needs a non-null instance.
		super(instance);
		this.componentConfig = componentConfig;
		this.rootComponentInstance = rootComponentInstance;
	}

	@Override
	public ComponentInfo getSource() {
		// Narrows the inherited Object source to ComponentInfo, the type the constructor passes in
		// as the source.
		return (ComponentInfo) super.getSource();
	}

	public IEntityInfo getRootComponentInstance() {
		return rootComponentInstance;
	}

	public ComponentConfiguration getComponentConfig() {
		return componentConfig;
	}
}

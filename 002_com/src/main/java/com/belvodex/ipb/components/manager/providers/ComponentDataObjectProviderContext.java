/*
 * Holds the component configurations a data object manager may manage, and serves both as a
 * provider context and as ComponentManagerInfo. The list is created empty on first access.
 * getManageableComponentConfigurations returns a copy, so adding to or removing from that copy
 * leaves the stored list unchanged.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentManagerInfo;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ComponentDataObjectProviderContext 
	implements DataObjectProviderContext, ComponentManagerInfo {

	private List<ComponentConfiguration> managedComponents;
	
	public List<ComponentConfiguration> getManagedComponents() {
		if(managedComponents == null){
			managedComponents =  new ArrayList<ComponentConfiguration>();
		}
		return managedComponents;
	}
	
	public void setManagedComponents(List<ComponentConfiguration> managedComponents) {
		this.managedComponents = managedComponents;		
	}

	@Override
	public List<ComponentConfiguration> getManageableComponentConfigurations() {
		return new ArrayList<ComponentConfiguration>(getManagedComponents());
	}
}

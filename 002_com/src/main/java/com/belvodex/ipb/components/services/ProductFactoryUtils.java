package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;

/**
 * ProductFactory utils service, contains general utility operations for entity configuration manipulation.
 */
@Internal
public interface ProductFactoryUtils {
	/**
	 * Set {@param dependencies} as a dependencies for the {@param component} component configuration
	 * @param component - target component configuration
	 * @param dependencies - dependencies for target {@param component}
	 */
	void setDependencies(ComponentInfo component, ComponentInfo dependencies);

	/**
	 * Set {@param dependencies} as a dependencies for the {@param component} component configuration
	 * @param component - target component configuration
	 * @param dependencies - list of the dependencies for target {@param component}
	 */
	void setDependencies(ComponentInfo component, List<ComponentInfo> dependencies);

	/**
	 * Set {@param dependencies}, resolve via connections (otherwise connections info will not be correct) as a dependencies for the {@param component} component instances
	 * @param component - target component instance where dependencies should be added
	 * @param parentComponentInfo - parent component instance
	 * @param dependencies - dependencies for target {@param component}
	 */
	void setDependencies(Component component, ComponentInfo parentComponentInfo, List<ComponentInfo> dependencies);
}

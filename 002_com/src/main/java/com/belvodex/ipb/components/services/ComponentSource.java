package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Set;

/**
 * When several sources exist, they are ranked by getOrderNr with lower values winning. For
 * example, a source with order 1 takes precedence over one with order 10.
 */
@CanExtend
public interface ComponentSource {

	/**
	 * Returns component for given code and version.
	 * 
	 * @param code
	 * @param version
	 * @return
	 */
	public Component getComponent(String code, double version);
	
	/**
	 * Returns all components supported by this component source for given root entity type.
	 * 
	 * @param rootEntityType
	 * @return
	 */
	public Set<Component> getComponents(RootEntityType rootEntityType);
	
	/**
	 * Returns all components.
	 * 
	 * @return set of all components
	 */
	public Set<Component> getComponents();

	/**
	 * Defines order of ComponentSources if there are more than one ComponentSource.
	 * 
	 * @return order of component source - lower order means higher priority
	 */
	public Integer getOrderNr();
}

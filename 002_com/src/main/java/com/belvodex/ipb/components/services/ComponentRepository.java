package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.ComponentSignature;

import java.util.Set;

/**
 * A component is identified either by code plus numeric version or by a ComponentSignature. The
 * set-returning methods cover either one root entity type or all components.
 */
@CanInvoke
public interface ComponentRepository {
	
	/**
	 * Returns component for given code and version.
	 * 
	 * @param code
	 * @param version
	 * @return
	 */
	public Component getComponent(String code, double version);
	
	/**
	 * Returns component for given signature.
	 * 
	 * @param signature
	 * @return
	 */
	public Component getComponent(ComponentSignature signature);
	
	/**
	 * Returns all component for given rootEntityType.
	 * 
	 * @param rootEntityType
	 * @return
	 */
	public Set<Component> getComponents(RootEntityType rootEntityType);
	
	 /**
	 * Returns all components.
	 * 
	 * @return
	 */
	public Set<Component> getComponents();
}

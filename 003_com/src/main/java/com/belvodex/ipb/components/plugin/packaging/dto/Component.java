/*
 * Carries a component's name, numeric version, type and property map in a final class. The fields
 * are set once in the constructor and are exposed only through getters.
 */
package com.belvodex.ipb.components.plugin.packaging.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentType;

import java.util.Collections;
import java.util.Map;

/**
 * Immutable description of a component used by packaging predicates.
 */
@CanInvoke
public final class Component {
	
	private String componentName;
	
	/**
	 * The version is a primitive double, so it is never null. Decimal values such as 1.1 are not
	 * exact in binary, so compare versions with care.
	 */
	private double componentVersion;
	
	private ComponentType componentType;
	
	private Map<String,String> properties;

	public Component(String componentName, double componentVersion, ComponentType componentType, Map<String, String> properties) {
		this.componentName = componentName;
		this.componentVersion = componentVersion;
		this.componentType = componentType;
		// The map is wrapped in an unmodifiable view, not copied, so later changes the caller
		// makes to the original map still show through. A null map makes this line throw
		// NullPointerException.
		this.properties = Collections.unmodifiableMap(properties);
	}


	public String getComponentName() {
		return componentName;
	}

	
	public double getComponentVersion() {
		return componentVersion;
	}


	public ComponentType getComponentType() {
		return componentType;
	}


	public Map<String, String> getProperties() {
		return properties;
	}


	
}

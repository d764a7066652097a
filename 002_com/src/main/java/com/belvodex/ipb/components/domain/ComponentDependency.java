/*
 * Node of a dependency tree: a referenced component name plus a map of child nodes, each itself a
 * ComponentDependency, so nested maps can form a tree of any depth. The class only stores values,
 * and the child map stays null until a caller sets it.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Map;

/**
 * Component dependency representation. This class is not supposed to be saved
 * to the database.
 * 
 */

@Internal
public class ComponentDependency extends BaseEntity {

	private static final long serialVersionUID = 7049782122493562507L;

	private String componentRefName;

	private Map<String, ComponentDependency> dependentComponents;

	public ComponentDependency() {
		super();
	}

	public ComponentDependency(String componentRefName) {
		super();
		this.componentRefName = componentRefName;
	}

	public String getComponentRefName() {
		return componentRefName;
	}

	public void setComponentRefName(String componentRefName) {
		this.componentRefName = componentRefName;
	}

	public Map<String, ComponentDependency> getDependentComponents() {
		return dependentComponents;
	}

	public void setDependentComponents(Map<String, ComponentDependency> dependentComponents) {
		this.dependentComponents = dependentComponents;
	}

	@Override
	public String toString() {
		// Nested children appear inline because the map's toString calls each child's toString; a
		// null map prints as null.
		return getClass().getSimpleName() + "[" + this.getComponentRefName() + "-> " + this.getDependentComponents()
				+ "]";
	}
}

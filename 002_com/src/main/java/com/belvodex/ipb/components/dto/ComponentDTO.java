/*
 * Summarises one component for listing: name, version, type, description and three flags, filled
 * from either a Component or a ConcreteUserComponent. The constructor used decides userAdded, and
 * the view-only and root flags come from runtime type checks against SmartViewOnlyComponent and
 * RootComponent. Name and version satisfy ComponentConfigurationInfo.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.SmartViewOnlyComponent;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentType;
import com.belvodex.ipb.components.domain.ConcreteUserComponent;
import com.belvodex.ipb.components.services.RootComponent;

/**
 * Description of a component implementation, built from a {@link Component} or a {@link ConcreteUserComponent}.
 */
@Internal
public class ComponentDTO implements ComponentConfigurationInfo{
	private String componentName;
	private double componentVersion;
	private Boolean userAdded;
	private ComponentType componentType;
	private String description;
	private Boolean viewOnlyComponent;
	private Boolean rootComponent;
	
	/**
	 * userAdded is false; viewOnlyComponent is true exactly when the object is a
	 * SmartViewOnlyComponent, and rootComponent exactly when it is a RootComponent. The component
	 * must not be null, since its getters are called at once.
	 */
	public ComponentDTO(Component component) {
		this.userAdded = false;
		this.componentName = component.getComponentName();
		this.componentVersion = component.getComponentVersion();
		this.componentType = component.getComponentType();
		this.description = component.getComponentDescription();
		this.viewOnlyComponent = SmartViewOnlyComponent.class.isInstance(component);
		this.rootComponent = RootComponent.class.isInstance(component);
	}
	
	/**
	 * userAdded is true and viewOnlyComponent is false without any type check; rootComponent is
	 * still tested, and the type comes from getType rather than getComponentType.
	 */
	public ComponentDTO(ConcreteUserComponent component) {
		this.userAdded = true;
		this.componentName = component.getComponentName();
		this.componentVersion = component.getComponentVersion();
		this.componentType = component.getType();
		this.description = component.getComponentDescription();
		this.viewOnlyComponent = false;
		this.rootComponent = RootComponent.class.isInstance(component);
	}
	
	/**
	 * Leaves the Boolean flags null rather than false, and componentVersion at 0.0.
	 */
	public ComponentDTO() { }
	
	@Override
	public String getComponentName() {
		return componentName;
	}
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	
	@Override
    public double getComponentVersion() {
        return this.componentVersion;
    }
	public void setComponentVersion(double componentVersion) {
		this.componentVersion = componentVersion;
	}
	
	public Boolean getUserAdded() {
		return userAdded;
	}
	public void setUserAdded(Boolean userAdded) {
		this.userAdded = userAdded;
	}
	public ComponentType getComponentType() {
		return componentType;
	}
	public void setComponentType(ComponentType componentType) {
		this.componentType = componentType;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public Boolean getViewOnlyComponent() {
		return viewOnlyComponent;
	}
	public void setViewOnlyComponent(Boolean viewOnlyComponent) {
		this.viewOnlyComponent = viewOnlyComponent;
	}
	
	public Boolean getRootComponent() {
		return rootComponent;
	}
	public void setRootComponent(Boolean rootComponent) {
		this.rootComponent = rootComponent;
	}
}

/*
 * Keeps a user component's name, version and description, plus the name and version of the
 * component it inherits from, each as a plain field with a getter and a setter.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;

@Internal
public class MockConcreteUserComponent implements ConcreteUserComponent {
		
	/**
	 * No constructor is declared, so a new instance has null strings and 0.0 for both versions
	 * until the setters run.
	 */
	private String componentName;
	private double componentVersion;
	private String componentDecsription;
	private String inheritedComponentName;
	/**
	 * Independent of componentVersion; nothing here keeps the two versions related.
	 */
	private double inheritedComponentVersion;


	public String getComponentDescription() {
		return componentDecsription;
	}

	@Override
	public void setComponentDescription(String description) {
		this.componentDecsription = description;		
	}

	public String getComponentName() {
		return componentName;
	}

	@Override
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public double getComponentVersion() {
		return componentVersion;
	}

	@Override
	public void setComponentVersion(double componentVersion) {
		this.componentVersion = componentVersion;
	}

	@Override
	public String getInheritedComponentName() {
		return inheritedComponentName;
	}

	@Override
	public void setInheritedComponentName(String inheritedComponentName) {
		this.inheritedComponentName = inheritedComponentName;		
	}

	@Override
	public double getInheritedComponentVersion() {
		return inheritedComponentVersion;
	}

	@Override
	public void setInheritedComponentVersion(double inheritedComponentVersion) {
		this.inheritedComponentVersion = inheritedComponentVersion;		
	}
}

/*
 * Deprecated JAXB root record describing a user component. It holds the component's name and
 * version, the component name and version it inherits from, a description, the product code and
 * version it was created in, and a ComponentType. All members are plain accessors with no
 * validation.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.xml.bind.annotation.XmlRootElement;

@Deprecated
@XmlRootElement
@CanInvoke
public class ConcreteUserComponent extends BaseEntity {
	
	private static final String FK_NAME = "ConcreteUserComponent_ID";
	
	private String componentName;
	/**
	 * Versions are primitive doubles, so an unset version reads as 0.0, unlike
	 * ComponentInstanceMetadata, which reports -1.0.
	 */
	private double componentVersion;
	
	private String inheritedComponentName;
	private double inheritedComponentVersion;
	private String description;
	
	private String createdProductCode;
	private double createdProductVersion;
	
	/**
	 * Stays null until setType is called.
	 */
	private ComponentType type;
	
	public String getComponentName() {
		return componentName;
	}
	
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	
	public double getComponentVersion() {
		return componentVersion;
	}
	
	public void setComponentVersion(double componentVersion) {
		this.componentVersion = componentVersion;
	}
	
	public String getInheritedComponentName() {
		return inheritedComponentName;
	}
	
	public void setInheritedComponentName(String inheritedComponentName) {
		this.inheritedComponentName = inheritedComponentName;
	}
	
	public double getInheritedComponentVersion() {
		return inheritedComponentVersion;
	}

	public void setInheritedComponentVersion(double inheritedComponentVersion) {
		this.inheritedComponentVersion = inheritedComponentVersion;
	}

	/**
	 * This pair and the deprecated getDescription/setDescription pair read and write the same
	 * description field, so each pair sees the other's writes.
	 */
	public String getComponentDescription() {
		return description;
	}

	public void setComponentDescription(String description) {
		this.description = description;
	}

	/**
	 * Alias of getComponentDescription that returns the same field.
	 */
	@Deprecated
	public String getDescription() {
		return description;
	}

	@Deprecated
	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreatedProductCode() {
		return createdProductCode;
	}
	
	public void setCreatedProductCode(String createdProductCode) {
		this.createdProductCode = createdProductCode;
	}

	public double getCreatedProductVersion() {
		return createdProductVersion;
	}

	public void setCreatedProductVersion(double createdProductVersion) {
		this.createdProductVersion = createdProductVersion;
	}

	public ComponentType getType() {
		return type;
	}

	public void setType(ComponentType type) {
		this.type = type;
	}

	
}

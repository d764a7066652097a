/*
 * Names an attribute by two strings: the component reference that owns it and the attribute's own
 * name.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Reference to an attribute of a referenced component.
 */
@CanInvoke
public class AttributeReference {

	private String componentRefName;
	private String attributeName;

	public AttributeReference() {

	}

	public void setComponentRefName(String componentRefName) {
		this.componentRefName = componentRefName;
	}

	public String getComponentRefName() {
		return componentRefName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getAttributeName() {
		return attributeName;
	}

}

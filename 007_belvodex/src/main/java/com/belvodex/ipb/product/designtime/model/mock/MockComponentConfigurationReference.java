/*
 * Holds a layout's reference to a component by reference name, together with visibility and
 * disabling expressions, a context component name and a text name. Each instance gets its own
 * random UUID string when it is built, and nothing can change it. The text value, text container
 * class and text class are fixed: their getters return null and their setters ignore their input.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;

import java.util.UUID;

@Internal
public class MockComponentConfigurationReference implements ComponentConfigurationReference {
	
	/**
	 * Generated once per instance with UUID.randomUUID, so two references built with the same name
	 * still differ in UUID; there is no setter.
	 */
	private String uuid = UUID.randomUUID().toString();
	private String visibilityExpression;
	private String disablingExpression;
	private String contextComponentName;
	private String componentReferenceName;
	private String textName;
	
	/**
	 * Leaves the component reference name null; only the UUID is filled in.
	 */
	public MockComponentConfigurationReference() {
	}

	public MockComponentConfigurationReference(String componentReferenceName) {
		this.componentReferenceName = componentReferenceName;
	}

	@Override
	public String getUuid() {
		return this.uuid;
	}

	@Override
	public String getComponentReferenceName() {
		return this.componentReferenceName;
	}

	@Override
	public void setComponentReferenceName(String compoentReferenceName) {
		this.componentReferenceName = compoentReferenceName;
	}

	/**
	 * Returns null even after setTextValue, which keeps nothing.
	 */
	@Override
	public String getTextValue() {
		return null;
	}

	@Override
	public void setTextValue(String textValue) {
		// nothing to be done
	}

	@Override
	public String getTextContainerClass() {
		return null;
	}

	@Override
	public void setTextContainerClass(String textContainerClass) {
		// nothing to be done
	}

	@Override
	public String getTextClass() {
		return null;
	}

	@Override
	public void setTextClass(String textClass) {
		// nothing to be done
	}

	@Override
	public String getVisibilityExpression() {
		return visibilityExpression;
	}
	
	@Override
	public void setVisibilityExpression(String visibilityExpression) {
		this.visibilityExpression = visibilityExpression;
	}
	
	@Override
	public String getContextComponentName() {
		return contextComponentName;
	}
	
	@Override
	public void setContextComponentName(String contextComponentName) {
		this.contextComponentName = contextComponentName;
	}

	@Override
	public String getTextName() {
		return textName;
	}

	@Override
	public void setTextName(String textName) {
		this.textName = textName;
	}

	@Override
	public String getDisablingExpression() {
		return this.disablingExpression;
	}

	@Override
	public void setDisablingExpression(String disablingExpression) {
		this.disablingExpression = disablingExpression;		
	}
}

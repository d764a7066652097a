/*
 * Places a referenced component with visibility and disabling expressions and a context component
 * name. It also holds text settings: value, container class, class and name.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Inherits the component reference name pair from ComponentReference, as
 * DetailViewComponentReference also does.
 */
@CanInvoke
public interface ComponentConfigurationReference extends ComponentReference, Identifiable {
	
	String getVisibilityExpression();
	
	void setVisibilityExpression(String expr);
	
	String getDisablingExpression();
	
	void setDisablingExpression(String expr);
	
	String getContextComponentName();
	
	void setContextComponentName(String compName);
	
	String getTextValue();

	void setTextValue(String textValue);

	String getTextContainerClass();

	void setTextContainerClass(String textContainerClass);

	String getTextClass();

	void setTextClass(String textClass);

	String getTextName();

	void setTextName(String textName);
}

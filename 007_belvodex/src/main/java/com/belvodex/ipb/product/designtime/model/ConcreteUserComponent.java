/*
 * Describes a deprecated, serializable user component identified by name and double version. It
 * records the component it inherits from by that component's name and version.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.ComponentSignature;

import java.io.Serializable;

@Deprecated
@CanInvoke
public interface ConcreteUserComponent extends ComponentSignature, Serializable {
	
	void setComponentName(String componentName);

	void setComponentVersion(double componentVersion);

	String getInheritedComponentName();
	
	void setInheritedComponentName(String inheritedComponentName);
	
	/**
	 * The inherited version is a primitive double, so it cannot be null even when the inherited
	 * name is.
	 */
	double getInheritedComponentVersion();
	
	void setInheritedComponentVersion(double inheritedComponentVersion);
	
	void setComponentDescription(String description);
	
}

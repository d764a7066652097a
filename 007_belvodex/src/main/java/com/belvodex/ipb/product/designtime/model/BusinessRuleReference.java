/*
 * Points at a target through a component reference name, an attribute name and a reference key. It
 * is Serializable like BusinessRule, which holds references as appliedTo and in a map.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
public interface BusinessRuleReference extends Serializable, Identifiable {

	String getComponentReferenceName();

	void setComponentReferenceName(String componentReferenceName);

	String getAttributeName();

	void setAttributeName(String attributeName);

	String getReferenceKey();
	
	void setReferenceKey(String referenceKey);
	
}

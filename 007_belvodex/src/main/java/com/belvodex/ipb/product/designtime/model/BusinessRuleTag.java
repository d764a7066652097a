/*
 * Wraps a single tag string; BusinessRule exposes a list of these.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BusinessRuleTag {
	
	String getBusinessRuleTag();

	void setBusinessRuleTag(String businessRuleTag);
	
}

/*
 * Groups business rules under one grouping marker value; the wildcard list type allows no
 * additions except null.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface BusinessRuleExtensionGroup {
	
	String getGroupingMarkerValue();

	void setGroupingMarkerValue(String groupingMarkerValue);
	
	List<? extends BusinessRule> getBusinessRules();
	
}

/*
 * Holds a condition expression and a description; ComponentConfiguration carries one as its
 * applicability rule.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ComponentApplicabilityRule {
	
	String getConditionExpression();
	
	void setConditionExpression(String conditionExpression);

	String getDescription();
	
	void setDescription(String description);
	
}

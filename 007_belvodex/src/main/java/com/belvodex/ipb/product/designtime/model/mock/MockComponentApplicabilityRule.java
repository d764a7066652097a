/*
 * Keeps a condition expression and its description as plain strings, with no parsing or checking;
 * both stay null until a constructor or setter fills them.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentApplicabilityRule;

@Internal
public class MockComponentApplicabilityRule implements ComponentApplicabilityRule {
	/**
	 * Kept as given; MockComponentConfiguration.getComponentApplicabilityRule creates instances
	 * with this field null.
	 */
	private String conditionExpression;
	private String description;
	
	public MockComponentApplicabilityRule() {
	}

	public MockComponentApplicabilityRule(String conditionExpression, String description) {
		this.conditionExpression = conditionExpression;
		this.description = description;
	}

	@Override
	public String getConditionExpression() {
		return conditionExpression;
	}

	@Override
	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}
}

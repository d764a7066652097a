/*
 * Holds one message expression string together with the business rule references it uses, keyed by
 * name.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;

import java.util.Map;

@Internal
public class MessageExpressionDTO {

	private String expression;
	private Map<String,BusinessRuleReference> references;
	
	/**
	 * Stores both arguments as given. The map is neither copied nor wrapped, so later changes the
	 * caller makes are visible here.
	 */
	public MessageExpressionDTO(final String string, final Map<String, BusinessRuleReference> refs) {
		this.expression = string;
		this.references = refs;
	}

	public String getExpression() {
		return expression;
	}

	public Map<String, BusinessRuleReference> getReferences() {
		return references;
	}
	
	
	
}

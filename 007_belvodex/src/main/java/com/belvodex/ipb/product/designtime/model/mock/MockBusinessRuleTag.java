/*
 * Wraps a single tag string for a business rule, readable through its getter and through toString.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;

@Internal
public class MockBusinessRuleTag implements BusinessRuleTag {
	private String tag;
	
	public MockBusinessRuleTag() {
	}

	public MockBusinessRuleTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getBusinessRuleTag() {
		return tag;
	}

	@Override
	public void setBusinessRuleTag(String businessRuleTag) {
		this.tag = businessRuleTag;		
	}
	
	/**
	 * Returns the raw tag, so it is null for an instance built without arguments and never set.
	 */
	@Override
	public String toString() {
		return tag;
	}
}

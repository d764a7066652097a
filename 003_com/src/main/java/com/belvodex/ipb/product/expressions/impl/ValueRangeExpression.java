/*
 * Lets a lookup's value range expression be read and replaced like other component-scope
 * expressions. Both get and update delegate to the LookupInfo passed to the constructor.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.LookupInfo;

@Internal
public class ValueRangeExpression extends ComponentScopeExpression {
	
	private LookupInfo lookupInfo;
	private AttributeConfiguration attribute;
	
	
	public ValueRangeExpression(LookupInfo lookupInfo, AttributeConfiguration attribute, ComponentConfiguration component) {
		// The location suffix names the attribute by its label, so a null attribute throws here
		// before any field is set.
		super(component, ", Attribute: "+attribute.getLabel());
		this.lookupInfo = lookupInfo;
		this.attribute  = attribute;
	}

	@Override
	public String get() {
		return lookupInfo.getValueRangeExpression();
	}

	@Override
	public void update(String newExpression) {
		lookupInfo.setValueRangeExpression(newExpression);
		
	}

}

/*
 * Describes one parameter of a decision table binding: its name, its type as a string, a
 * description and a default expression.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface DecisionTableBindingParameter extends Identifiable {
	
	String getName();
	
	void setName(String name);
	
	String getType();
	
	void setType(String type);
	
	String getDescription();
	
	void setDescription(String description);

	void setDefaultExpression(String expression);

	String getDefaultExpression();

}

/*
 * Binds a decision table, by name and type, under an alias with a description and ordered input
 * and output parameter lists.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.DecisionTableSignature;

import java.util.List;

@CanInvoke
public interface DecisionTableBinding extends DecisionTableSignature, Identifiable {
	
	String getAlias();
	
	void setAlias(String alias);
	
	void setName(String name);

    void setType(String type);

	String getDescription();
	
	void setDescription(String description);
	
	/**
	 * Both lists have wildcard element types, so parameters cannot be added through them, except
	 * null.
	 */
	List<? extends DecisionTableBindingParameter> getInputs();

	List<? extends DecisionTableBindingParameter> getOutputs();

}

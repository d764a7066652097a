package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a decision table (its type and name) to the alias under which expressions call it, with
 * the inputs whose defaults are evaluated when the caller does not pass them.
 */
@CanInvoke
public class DecisionTableBinding extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String alias;
	private String name;
	private String type;
	private List<DecisionTableBindingParameter> inputs = new ArrayList<DecisionTableBindingParameter>();

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<DecisionTableBindingParameter> getInputs() {
		return inputs;
	}

	public void setInputs(List<DecisionTableBindingParameter> inputs) {
		this.inputs = inputs;
	}
}

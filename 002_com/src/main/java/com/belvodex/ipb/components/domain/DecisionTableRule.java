package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;

/**
 * A row of a decision table: per input column the expression the input must match, and per output
 * column the value the row gives. The maps have no setters; JAXB binds them through the fields.
 */
@CanInvoke
public class DecisionTableRule extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@XmlElement
	private Map<String, String> conditions = new LinkedHashMap<String, String>();
	@XmlElement
	private Map<String, Object> outputs = new LinkedHashMap<String, Object>();

	public Map<String, String> getConditions() {
		return conditions;
	}

	public Map<String, Object> getOutputs() {
		return outputs;
	}
}

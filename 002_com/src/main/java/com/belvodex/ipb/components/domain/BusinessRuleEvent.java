package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * An event (its class name) that fires the business rules of an entity configuration.
 */
@CanInvoke
public class BusinessRuleEvent extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String event;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
}

/*
 * Tells listeners that a customer has gained new audit revisions. It carries the customer number
 * and the list of those revisions on a plain Spring ApplicationEvent, which rejects a null number
 * as source.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;

import java.util.List;

import org.springframework.context.ApplicationEvent;

/**
 * Fired when customer changed some data
 *
 */
@Event
@CanInvoke
public class CustomerVersionUpdateEvent extends ApplicationEvent {

	private static final long serialVersionUID = -2531370647307002317L;

	private String customerNumber;

	/**
	 * The list is stored as passed, without a copy, so later changes made by the caller are
	 * visible to listeners.
	 */
	private List<RevisionInfo> newRevisions;

	public CustomerVersionUpdateEvent(String customerNumber, List<RevisionInfo> newRevisions) {
		super(customerNumber);
		this.customerNumber = customerNumber;
		this.newRevisions = newRevisions;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Changing the number here leaves getSource unchanged, because the source keeps the value
	 * given to the constructor.
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public List<RevisionInfo> getNewRevisions() {
		return newRevisions;
	}

	public void setNewRevisions(List<RevisionInfo> newRevisions) {
		this.newRevisions = newRevisions;
	}

}

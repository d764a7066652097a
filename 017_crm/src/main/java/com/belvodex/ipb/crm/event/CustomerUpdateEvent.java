/*
 * Tells listeners which customer changed and which audited area of their data was affected. It
 * extends Spring's ApplicationEvent directly, so it has no state name or correlation id.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;

import org.springframework.context.ApplicationEvent;

/**
 * Fired when customer changed some data
 *
 */
@Event
@Deprecated
@CanInvoke
public class CustomerUpdateEvent extends ApplicationEvent {

	private String customerNumber;

	private AuditableEntityType updatedArea;

	public CustomerUpdateEvent(String customerNumber, AuditableEntityType updatedArea) {
		// The customer number is also the event source, and Spring's ApplicationEvent, through
		// EventObject, rejects a null source with IllegalArgumentException.
		super(customerNumber);
		this.customerNumber = customerNumber;
		this.updatedArea = updatedArea;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * The setters change only the fields, so after a call getCustomerNumber and getSource can
	 * disagree.
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public AuditableEntityType getUpdatedArea() {
		return updatedArea;
	}

	public void setUpdatedArea(AuditableEntityType updatedArea) {
		this.updatedArea = updatedArea;
	}
}

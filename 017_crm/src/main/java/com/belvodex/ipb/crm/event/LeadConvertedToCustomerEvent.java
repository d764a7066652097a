/*
 * Announces that a lead has become a customer. The resulting customer is both the stored field and
 * the event source, and the state is finished.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.Customer;

@Internal
public class LeadConvertedToCustomerEvent extends BamSpringEvent {
	
	private Customer customer;

	public LeadConvertedToCustomerEvent(Customer customer) {
		super(customer);
		this.customer = customer;
		setStateName(ActivityStatus.FINISHED.name());
	}

	public Customer getCustomer() {
		return customer;
	}

}

/*
 * Announces that one customer number has been merged into another, recorded as a finished
 * activity. Listeners read both numbers through the getters, and neither number is checked for
 * null here.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
public class CustomerMergeEvent extends BamSpringEvent {

	private static final long serialVersionUID = 7851266991874731L;

	private String currentCustomerNumber;
	private String mergedIntoCustomerNumber;

	public CustomerMergeEvent(String currentCustomerNumber, String mergedIntoCustomerNumber) {
		// The number that was merged away is the event source, so getSource returns that String.
		super(currentCustomerNumber);
		this.currentCustomerNumber = currentCustomerNumber;
		this.mergedIntoCustomerNumber = mergedIntoCustomerNumber;
        setStateName(ActivityStatus.FINISHED.name());
	}

	public String getCurrentCustomerNumber() {
		return currentCustomerNumber;
	}

	public String getMergedIntoCustomerNumber() {
		return mergedIntoCustomerNumber;
	}

}

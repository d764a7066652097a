/*
 * Reports that a pending update that was never applied has been deleted, together with the number
 * of the customer it belonged to.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;

@Internal
public class DeleteNotAppliedPendingUpdateEvent extends BamSpringEvent {

	private static final long serialVersionUID = -1275253048572128609L;
	
	private String customerNumber;

	public DeleteNotAppliedPendingUpdateEvent(BaseEntityRevision pendingUpdate, String customerNumber) {
		// The deleted pending update is the event source.
		super(pendingUpdate);
		this.customerNumber = customerNumber;
		
		// The state is set from a literal string rather than from an ActivityStatus name.
		setStateName("COMPLETED");
	}

	public BaseEntityRevision getPendingUpdate() {
		// The cast matches the type the constructor passes in as the source.
		return (BaseEntityRevision) getSource();
	}
	
	public String getCustomerNumber() {
		return customerNumber;
	}
}

/*
 * Marks one stage of a customer search. The caller's correlation id ties the stages together, and
 * the EventType constant's name becomes the state name.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;

@Deprecated
@CanInvoke
public class CustomerSearchEvent extends BamSpringEvent {

	public CustomerSearchEvent(Object source, long corellationId, EventType type) {
		super(source);
		setCorellationId(corellationId);
		setStateName(type.name());
	}

}

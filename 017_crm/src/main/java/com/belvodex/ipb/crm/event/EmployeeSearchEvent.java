/*
 * Marks one stage of an employee search, linking the stages by correlation id and using the
 * EventType name as the state name.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class EmployeeSearchEvent extends BamSpringEvent {

	public EmployeeSearchEvent(Object source, long corellationId, EventType type) {
		super(source);
		setCorellationId(corellationId);
		setStateName(type.name());
	}

}

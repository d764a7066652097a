/*
 * Holds billing group validation messages in a set and reports success exactly when that set is
 * empty.
 */
package com.belvodex.ipb.policy.group.dto.validation.billing;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.google.common.collect.Sets;

import java.util.Set;

@CanExtend
public class DefaultBillingGroupValidationResult implements BillingGroupValidationResult{

	private Set<String> messages = Sets.newHashSet();

	@Override
	public boolean success(){
		return messages.isEmpty();
	}

	@Override
	public Set<String> getViolationSummary(){
		// Returns the live set, so adding a message here turns success to false.
		return messages;
	}

	public void setMessages(Set<String> messages){
		this.messages = messages;
	}

}

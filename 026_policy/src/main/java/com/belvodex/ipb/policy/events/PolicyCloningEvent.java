package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Event
@CanInvoke
public class PolicyCloningEvent extends PolicyEvent {

	private static final long serialVersionUID = -1518312041730126764L;
	
	/**
	 * Stays null when the single-argument constructor is used.
	 */
	private Long oldPolicyId;

	/**
	 * Use the two-argument constructor when the old policy id is known.
	 */
	public PolicyCloningEvent(PolicySummary policy) {
		super(policy);
	}

	public PolicyCloningEvent(PolicySummary policy, Long oldPolicyId) {
		super(policy);
		this.oldPolicyId = oldPolicyId;
	}

	/**
	 * Returns the id of the old policy; the event itself applies to the new policy.
	 * 
	 * @return id of the old policy, or null if none was given
	 */
	public Long getOldPolicyId() {
		return oldPolicyId;
	}

	public void setOldPolicyId(Long oldPolicyId) {
		this.oldPolicyId = oldPolicyId;
	}
}

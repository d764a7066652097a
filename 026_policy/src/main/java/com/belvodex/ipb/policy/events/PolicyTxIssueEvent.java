/*
 * Issue event built on AbstractPolicyProcessEvent, so it gets fresh contexts and an entity
 * reference. It adds an optional metadata map and an automated-request flag, which stays false
 * unless its setter is called.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Map;

@Event
@CanInvoke
public class PolicyTxIssueEvent extends AbstractPolicyProcessEvent {

	private static final long serialVersionUID = 4739072048189442080L;

	private Map<String, Object> metaData;

	private boolean automatedRequestInd;
	
	public PolicyTxIssueEvent(PolicySummary policy) {
		super(policy);
	}
	
	public PolicyTxIssueEvent(PolicySummary policy, Map<String, Object> metaData) {
		// Delegating first runs the whole entity-reference setup, then stores the map as given,
		// without copying.
		this(policy);
		this.metaData = metaData;
	}

	public Map<String, Object> getMetaData() {
		return metaData;
	}

	public void setMetaData(Map<String, Object> metaData) {
		this.metaData = metaData;
	}

	public boolean getAutomatedRequestInd() {
		return automatedRequestInd;
	}

	public void setAutomatedRequestInd(boolean automatedRequestInd) {
		this.automatedRequestInd = automatedRequestInd;
	}

}

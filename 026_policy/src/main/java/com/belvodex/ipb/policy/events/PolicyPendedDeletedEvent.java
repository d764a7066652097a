/*
 * Policy event that can also carry a list of endorsement or renewal summaries; the one-argument
 * constructor leaves that list null. The list is stored as given, not copied, and the setter can
 * replace it.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

@Event
@CanExtend
@CanInvoke
public class PolicyPendedDeletedEvent extends PolicyEvent {

	private static final long serialVersionUID = 1345118854365623951L;

	private List<? extends PolicySummaryInfo> endorsementRenewalList;

	public PolicyPendedDeletedEvent(PolicySummary policy) {
		super(policy);
	}

	public PolicyPendedDeletedEvent(PolicySummary policy, List<? extends PolicySummaryInfo> endorsementRenewalList) {
		super(policy);
		// Stores the list through the public setter, so a subclass overriding
		// setEndorsementRenewalList would run during construction.
		this.setEndorsementRenewalList(endorsementRenewalList);
	}

	public List<? extends PolicySummaryInfo> getEndorsementRenewalList() {
		return endorsementRenewalList;
	}

	public void setEndorsementRenewalList(List<? extends PolicySummaryInfo> endorsementRenewalList) {
		this.endorsementRenewalList = endorsementRenewalList;
	}

}

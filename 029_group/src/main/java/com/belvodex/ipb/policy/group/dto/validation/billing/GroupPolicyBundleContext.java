/*
 * Passes a group policy bundle and its quote summaries, keyed by string, to the shared bundle
 * context base class. It also keeps a separately held list of selected quote UI rows.
 */
package com.belvodex.ipb.policy.group.dto.validation.billing;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyBundleContext;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundle;
import com.belvodex.ipb.policy.group.dto.GroupPolicySummaryInfoBundleUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@CanExtend
@CanInvoke
public class GroupPolicyBundleContext extends PolicyBundleContext<GroupPolicyBundle>{

	/**
	 * Starts empty rather than null. getSelectedQuotes returns this same list, so callers may add
	 * to it directly or replace it whole through setSelectedQuotes.
	 */
	private List<GroupPolicySummaryInfoBundleUI> selectedQuotes = new ArrayList<GroupPolicySummaryInfoBundleUI>();

	public GroupPolicyBundleContext(GroupPolicyBundle bundle, Map<String, PolicySummary> quotes){
		super(bundle, quotes);
	}

	public List<GroupPolicySummaryInfoBundleUI> getSelectedQuotes(){
		return selectedQuotes;
	}

	public void setSelectedQuotes(List<GroupPolicySummaryInfoBundleUI> selectedQuotes){
		this.selectedQuotes = selectedQuotes;
	}
	
}

package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.dto.CaseProfileInfo;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundleAction;

import java.util.List;

/**
 * Provides list of actions applicable to the group policy bundle allowed by current case profile state
 */
@CanInvoke
public interface GroupPolicyBundleActionProvider {

    /**
     * The actions offered depend on the case profile's current state.
     */
    List<GroupPolicyBundleAction> getAvailableActions(CaseProfileInfo caseInfo);
}

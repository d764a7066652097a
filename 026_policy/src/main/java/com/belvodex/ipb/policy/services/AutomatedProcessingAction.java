package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * Automated processing action. <br/>
 * This action will be invoked by standard automated processing process.
 */
@CanExtend
public interface AutomatedProcessingAction {

    /**
     * Called by the automated processing framework with a policy and a second, related policy.
     */
    void perform(PolicySummary policy, PolicySummary otherPolicy);

    /**
     * @return name of action.
     */
    String getName();

}

package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyBundle;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * Policy Bundle Task Handler
 */
@Internal
public interface PolicyBundleTaskHandler {

    /**
     * creates propose failure follow up task
     * 
     * @param policy
     *            policy
     * @param failureMessage
     *            message to show
     */
    void createProposeFailureFollowUpTask(PolicySummary policy, String failureMessage);

    /**
     * Completes tasks for the quotes of the bundle.
     * 
     * @param bundle
     *            policy bundle that should have registered quotes
     */
    void completeTasksForBundleQuotes(PolicyBundle bundle);

}

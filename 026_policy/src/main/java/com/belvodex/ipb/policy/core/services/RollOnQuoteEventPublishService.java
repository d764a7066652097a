/*
 * Contract that publishes a transfer event involving a policy, a renewal to notify and a roll-on
 * quote.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanInvoke
public interface RollOnQuoteEventPublishService<POLICY extends PolicySummary> {

    void publishPolicyBORTransferredEvent(POLICY policySummary, POLICY renewalToNotify,
            POLICY rollonQuote);

}

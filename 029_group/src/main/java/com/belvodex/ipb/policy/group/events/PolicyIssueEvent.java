/*
 * Signals a policy issue for the given policy summary and carries the id of the transaction
 * involved.
 */
package com.belvodex.ipb.policy.group.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.events.PolicyEvent;

@Event
@CanInvoke
public class PolicyIssueEvent extends PolicyEvent {

    /**
     * Set from a primitive long, so the boxed value is never null.
     */
    private final Long transactionId;

    public PolicyIssueEvent(PolicySummary policy, long transactionId) {
        super(policy);
        this.transactionId = transactionId;
    }

    public Long getTransactionId() {
        return transactionId;
    }
}

/*
 * Signals a transaction commit for the given policy summary and carries the id of that
 * transaction.
 */
package com.belvodex.ipb.policy.group.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.events.PolicyEvent;

@Event
@CanInvoke
public class PolicyTransactionCommitEvent extends PolicyEvent {

    /**
     * Set from a primitive long, so the boxed value returned by the getter is never null.
     */
    private final Long transactionId;

    public PolicyTransactionCommitEvent(PolicySummary policy, long transactionId) {
        super(policy);
        this.transactionId = transactionId;
    }

    public Long getTransactionId() {
        return transactionId;
    }
}

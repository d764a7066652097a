package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

/**
 * Returns true when the given date calls for an out-of-sequence cancel action. Subinterfaces add
 * the endorsement and cancellation variants.
 */
@Internal
public interface OutOfSequenceTransactionService {

    /**
     * Determines out-of-sequence endorsement and cancel action.
     *
     * @param policy
     *          policy
     * @param date
     *          date
     * @return true if cancellation out-of-sequence action is needed,
     *         false otherwise.
     */
    boolean isOutOfSequence(PolicySummary policy, Date date);
}

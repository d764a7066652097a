/*
 * Contract for completing a roll-on, which takes only the policy summary and no transaction info.
 */
package com.belvodex.ipb.policy.core.services.lifecycle.issue;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * Complete quote action
 *
 */
@CanInvoke
public interface RollOnQuoteIssueAction<POLICY extends PolicySummary> {

    /**
     * Returns the same POLICY subtype that it receives.
     */
    POLICY completeRollOn(POLICY policySummary) throws ProcessingException;
}

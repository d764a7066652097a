/*
 * Contract for issuing a new-business quote, generic over the summary and transaction-info
 * subtypes an implementation handles.
 */
package com.belvodex.ipb.policy.core.services.lifecycle.issue;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

/**
 * Issue policy quote action
 *
 */
@CanInvoke
public interface NewBusinessQuoteIssueAction<POLICY extends PolicySummary, POICYTXINFO extends PolicyTxInfo> {
    /**
     * The result keeps the caller's POLICY subtype, so no cast is needed.
     */
    POLICY issueQuote(POLICY policySummary, POICYTXINFO policyTxInfo) throws ProcessingException;
}

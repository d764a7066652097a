/*
 * Contract for issuing an endorsement, generic over the summary and transaction-info subtypes an
 * implementation handles.
 */
package com.belvodex.ipb.policy.core.services.lifecycle.issue;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

/**
 * Issue policy endorsement action
 *
 */
@CanInvoke
public interface EndorsementQuoteIssueAction<POLICY extends PolicySummary, POLICYTXINFO extends PolicyTxInfo> {
	/**
	 * The result keeps the caller's POLICY subtype, and failures come back as ProcessingException.
	 */
	POLICY issueEndorsement(POLICY policySummary, POLICYTXINFO policyTxInfo) throws ProcessingException;
}

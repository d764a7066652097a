/*
 * Extends the out-of-sequence check with endorsement operations. These cover per-product switches
 * for CT and OOS endorsements, lookups of pending roll-on transactions and the rolled-on
 * endorsement, and comparison of a policy against a prior state under an AcceptChangesMode.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.rules.events.RulesValidationException;
import com.belvodex.ipb.policy.domain.AcceptChangesMode;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.belvodex.ipb.policy.dto.comparison.ChangeInfo;
import com.belvodex.ipb.policy.dto.comparison.ComparisonResult;

import java.util.Date;
import java.util.List;

@Internal
public interface OutOfSeqEndorsementService extends OutOfSequenceTransactionService {

    boolean isCTEndorsment(PolicySummary policy, Date effectiveDate);

    boolean isCTEndorsementAllowed(String productCode);

    boolean isOOSEndorsementAllowed(String productCode);

    boolean hasPendingRollOnTx(PolicySummary policy);

    List<PolicyTxHistoryInfo> getPendingRollOnTx(PolicySummary policy);

    PolicySummary getPendingRolledOnEndorsement(PolicySummary policy);

    ComparisonResult getComparisonResult(PolicySummary policy, AcceptChangesMode mode);

    /**
     * Deprecated together with applyNewValue; both take a ChangeInfo from a comparison result.
     */
    @Deprecated
    public void applyOldValue(PolicySummary policy, ChangeInfo changeInfo);

    @Deprecated
    public void applyNewValue(PolicySummary policy, ChangeInfo changeInfo);

    /**
     * A failed cardinality check is reported through the checked RulesValidationException.
     */
    public void checkComponentCardinality(PolicySummary policy) throws RulesValidationException;

    PolicySummary getEarliestAffectedTransaction(PolicySummary policy);

    boolean hasIssueAction(PolicySummary policy);

    /**
     * Unlike the two-argument overload, the caller supplies the previous policy to compare against
     * explicitly.
     */
    ComparisonResult getComparisonResult(PolicySummary policy, PolicySummary prevPolicy, AcceptChangesMode mode);

}

package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

/**
 * Defines whether coverages are "flatted" or not.
 */
@CanInvoke
@CanExtend
public interface FlatCoveragesResolver<E extends PremiumHolder> {

    /**
     * Subtype string that marks a flat transaction. isFlatCancellation takes the subtype as a
     * plain String, so this constant is the shared spelling. Flatness can also be decided from a
     * coverage holder or a whole policy through the other methods.
     */
    String FLAT_TRANSACTION_SUB_TYPE = "flat";

    /**
     * Defines if coverages in given holder should be "flatted" or not
     *
     * @param coveragesHolder source instance
     * @return true if flat, otherwise false
     */
    boolean isFlatCoverage(E coveragesHolder);

    /**
     * Defines if cancellations on given transaction should be "flatted" or not
     * 
     * @param transactionType transaction type
     * @param transactionSubType transaction subtype
     * @return true if flat, otherwise false
     */
    boolean isFlatCancellation(PolicyTransactionType transactionType, String transactionSubType);

    /**
     * Defines if cancellations on given policy transaction should be "flatted" or not.
     * 
     * @param policy source instance
     * @return true if flat, otherwise false
     */
    boolean isFlatCancellation(PolicySummary policy);
}

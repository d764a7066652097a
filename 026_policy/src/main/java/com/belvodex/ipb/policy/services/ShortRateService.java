package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.ShortRateRule;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;
import com.belvodex.ipb.policy.dto.ShortRateInfo;
import com.belvodex.ipb.policy.dto.ShortRatePolicy;
import com.belvodex.ipb.policy.dto.ShortRateSearchCriteria;
import com.belvodex.ipb.policy.dto.ShortRateSearchResult;

import java.util.Date;
import java.util.List;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
public interface ShortRateService {
    /**
     * Verify shortrate can be applied for passed in policy
     *
     * @param shortRatePolicy the short rate policy 
     * @return boolean - whether shortrate can be applied or not 
     */
    boolean isShortRateApplied(ShortRatePolicy shortRatePolicy);

    /**
     * Get shortrate factor value with the "policyFrom" defaulted to the current term policy form of the policy
     *
     * @param shortRatePolicy the short rate policy 
     * @return an object of type ShortRateInfo 
     */
    ShortRateInfo getShortRateInfo(ShortRatePolicy shortRatePolicy);

    /**
     * Get shortrate factor value
     *
     * @param shortRatePolicy the short rate policy 
     * @param transactionType the transaction type 
     * @return an object of type ShortRateInfo 
     */
    ShortRateInfo getShortRateInfo(ShortRatePolicy shortRatePolicy, PolicyTransactionType transactionType);

    /**
     * Returns the cancellation date adjusted for the given policy's short rate; callers should use
     * the returned value rather than the one passed in.
     */
    Date adjustCancellationDate(ShortRatePolicy shortRatePolicy, Date cancellationDate);

    /**
     * Takes explicit effective and expiration dates plus a cancellation cause; the other mapping
     * overload takes a PolicyTxInfo instead.
     */
    ShortRatePolicy mapShortRatePolicy(PolicySummary policySummary, Date effectiveDate, Date expirationDate, String cancellationCause);

    /**
     * Validate Policy's Effective date + 'Days since effective date' is smaller than from date of short rule covering
     * the date
     *
     * @param policySummary   the policy summary 
     * @param policyTxInfo the policy transaction object 
     * @throws ValidationException
     */
    void validateShortRateRuleRange(PolicySummary policySummary, PolicyTxInfo policyTxInfo) throws ValidationException;

    /**
     * Overload for the range check when there is no transaction info.
     */
    void validateShortRateRuleRange(PolicySummary policySummary) throws ValidationException;

    ShortRatePolicy mapShortRatePolicy(PolicySummary policySummary, PolicyTxInfo policyTxInfo);

    @Secured("Policy:Short Rate Cancellation Setup:Inquiry")
    List<ShortRateSearchResult> searchShortRateRules(ShortRateSearchCriteria criteria);

    @Secured("Policy:Short Rate Cancellation Setup:Inquiry")
    ShortRateRule findById(Long id);

    @Secured("Policy:Short Rate Cancellation Setup:Update")
    void deleteRuleById(Long id);

    /**
     * Validating and save Short Rate Rule
     *
     * @return result code
     */
    @Secured("Policy:Short Rate Cancellation Setup:Update")
    int validateAndSave(ShortRateRule shortRateRule);
}

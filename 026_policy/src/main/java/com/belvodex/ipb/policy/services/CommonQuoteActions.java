package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.domain.AutomatedProcessingStrategyConfiguration;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * The saveOrUpdate methods return PolicySummary rather than POLICY, so callers that need the
 * subtype must cast. Passing false as quoteSupport disables quote support, which is intended for
 * new policies and endorsements. validateIsQuote reports by throwing ValidationException when the
 * object is null or not in a quote state. makeDeepCopy has the same signature and rules as the one
 * in CommonPolicyActions.
 */
@CanInvoke
public interface CommonQuoteActions<POLICY extends PolicySummary> {

    /**
     * This service saves new or updates quote.
     * 
     * @param quote
     *            - should be quote;
     * 
     * @return Policy
     * 
     */
    PolicySummary saveOrUpdate(POLICY quote);

    /**
     * This service saves new or updates policy absent of quotes.
     * 
     * @param policy
     *            - should be policy;
     * @param quoteSupport
     *            - <b>false</b> for policies e.g. new policies/endorsements (quote support will be disabled).
     * 
     * @return Policy
     * 
     */
    PolicySummary saveOrUpdate(POLICY policy, Boolean quoteSupport);

    /**
     * This service constructs a new (not persisted) quote.
     * 
     * @deprecated
     * @param quoteNumber
     *            new quote number
     * @param productCode
     *            product code
     * @return
     *         {@link PolicySummary}
     * 
     */
    @Deprecated
    PolicySummary constructNewQuote(String quoteNumber, String productCode);

    /**
     * This service retrieves an AutomatedProcessingStrategyConfiguration entity and generated renewal quote.
     * 
     * @param expertPolicy
     *            expert policy.
     * 
     * @return Automated Processing Strategy Configuration
     * 
     */
    AutomatedProcessingStrategyConfiguration retrieveRenewalConfiguration(POLICY expertPolicy);

    /**
     * Executes validation of the specified quote object. Throws validation exception if passed object is null or not in a quote state.
     * 
     * @param quote
     *            object to validate.
     * @throws ValidationException
     *             if passed object is null or not in a quote state.
     */
    void validateIsQuote(POLICY quote) throws ValidationException;

    /**
     * Makes a deep copy of the specified non-persisted policy.
     * 
     * @param source
     *            source policy for duplication.
     * @param copyBOs
     *            true if BOs should be copied.
     * @param isPolicyCopy
     *            true if copied policy is a new existing copied policy and false if it is a service copied policy (used for proper numbering).
     * 
     * @return A new copy of the source quote and copied policy ready for updating.
     */
    POLICY makeDeepCopy(POLICY source, boolean copyBOs, boolean isPolicyCopy);

}

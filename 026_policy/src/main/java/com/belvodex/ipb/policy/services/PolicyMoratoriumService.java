package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.domain.MoratoriumPolicyTransactionType;
import com.belvodex.ipb.policy.domain.MoratoriumQuoteTransactionType;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.MoratoriumRulesSummary;
import com.belvodex.ipb.policy.dto.MoratoriumTransactionInfo;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Rules are keyed by either MoratoriumQuoteTransactionType or MoratoriumPolicyTransactionType.
 * Overloads that also take a MoratoriumTransactionInfo narrow the rules to the product and risk
 * items it holds. Each validate method declares the checked ValidationException, so callers must
 * catch it or declare it. validateMoratoriumRulesWithExposureCap accepts any Enum as txType, so
 * the compiler does not limit it to the two moratorium enums. That method returns void; per its
 * contract the outcome is set on the context.
 */
@CanInvoke
public interface PolicyMoratoriumService {

    /**
     * Resolves moratorium rules for Quote Creation.
     *
     * @param productCd for which quote is created.
     */
    MoratoriumRulesSummary resolveQuoteCreationRule(String productCd);

    /**
     * Resolves moratorium rules for new moratorium transaction
     *
     * @param summary source policy info
     * @param txType source moratorium tx type
     */
    MoratoriumRulesSummary resolveMoratoriumRule(PolicySummary summary, MoratoriumQuoteTransactionType txType);

    /**
     * Resolves moratorium rules by moratorium tx type and product on module context.
     *
     * @param summary source policy info
     * @param txType source moratorium tx type.
     * @param moratoriumInfo transaction info with validation context.
     */
    MoratoriumRulesSummary resolveMoratoriumRule(PolicySummary summary, MoratoriumQuoteTransactionType txType, MoratoriumTransactionInfo moratoriumInfo);

    /**
     * Returns moratoriums rules for {@link MoratoriumQuoteTransactionType#NEW} transaction.
     *
     * @param summary source policy info
     * @param moratoriumInfo source moratorium transaction info
     */
    MoratoriumRulesSummary resolveQuoteCreationRule(PolicySummary summary, MoratoriumTransactionInfo moratoriumInfo);

    /**
     * Resolves moratorium rules for MTA transaction type.
     *
     * @param summary source policy info
     * @param txType MTA transaction type
     */
    MoratoriumRulesSummary resolveMoratoriumRule(PolicySummary summary, MoratoriumPolicyTransactionType txType);

    /**
     * Resolves moratorium messages by selected moratorium rules.
     *
     * @param summary source policy info
     */
    List<String> resolveMoratoriumMessages(PolicySummary summary);

    /**
     * Resolves moratorium messages by selected moratorium rules for same transaction types,
     * which were set for same products and risk items as specified in {@link MoratoriumTransactionInfo}
     */
    List<String> resolveMoratoriumMessages(@Nonnull PolicySummary summary, @Nullable MoratoriumTransactionInfo moratoriumTransactionInfo);

    /**
     * Check moratorium status for policy and resolves whether transaction can be run.
     *
     * @param policyNumber to check
     * @return <tt>true</tt>, if transaction can be run, else return <tt>false</tt>.
     */
    boolean checkMoratoriums(String policyNumber);

    /**
     * Note: generally, use of {@link PolicyMoratoriumService#validateMoratoriumRulesWithoutExposureCap(PolicySummary, Enum, MoratoriumTransactionInfo)} is preferred
     * Validates moratorium validation rules for MoratoriumQuoteTransactionType without including exposure information and return OK result.
     *
     * @param summary source policy info
     * @param txType source transaction type
     */
    MoratoriumRulesSummary validateMoratoriumRulesWithoutExposureCap(PolicySummary summary,
            MoratoriumQuoteTransactionType txType) throws ValidationException;

    /**
     * Note: generally, use of {@link PolicyMoratoriumService#validateMoratoriumRulesWithoutExposureCap(PolicySummary, Enum, MoratoriumTransactionInfo)} is preferred
     * Validates moratorium validation rules for MoratoriumPolicyTransactionType without including exposure information and return OK result.
     *
     * @param summary source policy info
     * @param txType source transaction type
     */
    MoratoriumRulesSummary validateMoratoriumRulesWithoutExposureCap(PolicySummary summary,
            MoratoriumPolicyTransactionType txType) throws ValidationException;

    /**
     * Note: generally, use of {@link PolicyMoratoriumService#validateMoratoriumRulesWithoutExposureCap(PolicySummary, Enum, MoratoriumTransactionInfo)} is preferred
     * Validates moratorium validation rules without including exposure information for tx that is associated with inserted product and risk items on Module context
     * and return OK result.
     *
     * @param summary source policy info
     * @param txType source transaction type
     */
    MoratoriumRulesSummary validateMoratoriumRulesWithoutExposureCap(PolicySummary summary,
            MoratoriumQuoteTransactionType txType, MoratoriumTransactionInfo moratoriumInfo) throws ValidationException;

    /**
     * Validates moratorium validation rules with exposure information for tx that is associated with inserted product and risk items on Module context,
     * then set selected product and tape context result status.
     *
     * @param summary source policy info
     * @param txType source transaction type
     */
    void validateMoratoriumRulesWithExposureCap(PolicySummary summary, Enum<?> txType, MoratoriumTransactionInfo moratoriumInfo)
            throws ValidationException;

    /**
     * Resolves moratorium validation rules by module information.
     * If moratorium rule had been applying for list of txType, then lowest in sort order txType will be applied.
     *
     * @param policySummary     source policy info
     * @param txInfo             moratorium info for MT transaction that holds product and risk items associated with this product
     *                          for which resolved rules and ctx will be applied. Is it requires that field {@link MoratoriumRulesSummary#actualCtx} is instance
     *                          of ModuleValidationContext
     * @param txType                  instance of Enum that implements MoratoriumValidationContext interface that is used to
     *                          validate moratorium
     */
    MoratoriumRulesSummary resolveMoratoriumRulesByTxInfo(PolicySummary policySummary,
            MoratoriumTransactionInfo txInfo, MoratoriumQuoteTransactionType txType);
}

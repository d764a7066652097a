package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.dto.PolicyTransactionInfo;

@Internal
public interface PolicyTransactionService {

    /**
     * Service acquires discovery information from policy summary to generate new transaction and delegate it to
     * appropriate method
     *
     * @param policy
     *            new version of {@link PolicySummary}
     */
    void generatePolicyIssueTx(PolicySummary policy);

    /**
     * Service acquires discovery information from policy summary to generate new transaction and delegate to appropriate
     * method
     *
     * @param policy
     *            new version of {@link PolicySummary}
     */
    void generateEndorsementIssueTx(PolicySummary policy);

    /**
     * Service acquires discovery information from policy summary to generate new transaction and delegate to appropriate
     * method
     *
     * @param policy
     *            new version of {@link PolicySummary}
     */
    void generateRenewalIssueTx(PolicySummary policy);

    /**
     * Service acquires discovery information from policy summary to generate new transaction and delegate to appropriate
     * method
     *
     * @param policy
     *            new version of {@link PolicySummary}
     */
    void generateCancellationTx(PolicySummary policy);

    /**
     * Service acquires discovery information from policy summary to generate new transaction and delegate to appropriate
     * method
     *
     * @param policy
     *            new version of {@link PolicySummary}
     */
    void generateReinstatementTx(PolicySummary policy);

    /**
     * Follows the pattern of the generate methods above: one PolicySummary in and no return value,
     * so results show only as side effects.
     */
    void generateRetroendorsementTx(PolicySummary policy);

    void generateChangeBrokerTx(PolicySummary policy);

    /**
     * Method to generate add from cancel tx
     *
     * @param policy
     *            new tx of {@link PolicySummary}
     */
    void generateAddFromCancelTx(PolicySummary policy);

    /**
     * The do-not-renew and manual renewal flag transactions are generated apart from
     * generateRenewalIssueTx.
     */
    void generateDoNotRenewFlagTx(PolicySummary policy);

    void generateManualRenewalFlagTx(PolicySummary policy);

    void generateCancelNoticeTx(PolicySummary policy);

    void generateDeleteCancelNoticeTx(PolicySummary policy);

    void generateExpiredTx(PolicySummary policy);

    /**
     * The lookup needs both the policy id and the policy info id.
     */
    PolicyTransactionInfo getTransactionInfo(Long policyId, Long policyInfoId);

    /**
     * @return transaction type
     */
    PolicyTransactionType findOriginalTransactionForCancelNotice(Long policyId);

    /**
     * Generic entry point: the transaction type is passed in rather than fixed by the method name
     * as in the generateXxxTx methods.
     */
    void generateDynamicTx(PolicySummary newPolicy, PolicyTransactionType type);
}

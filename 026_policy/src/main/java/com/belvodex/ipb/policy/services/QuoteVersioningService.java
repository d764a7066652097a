package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.dto.QuoteTxHistory;

import java.util.List;

@CanExtend
@CanInvoke
public interface QuoteVersioningService {
    /**
     * This form has no flat-stamping configuration, unlike the overload below.
     */
    PolicySummary createQuoteVersion(PolicySummary policy, String user);

    /**
     * Will created quote with passed configuration of fields for flat stamping for renewal term
     * Do merge with quote existed in history table if policy.getRenewalTermNumber != previousVersion.renewalTermNumber
     * would be deleted all previous versions and set this as current
     * @param policy   policy which was gotten from bundle and user modifications
     * @param user     user Id
     * @param entityConfiguration  configuration of renewal flat stamping
     */
    PolicySummary createQuoteVersion(PolicySummary policy, String user, EntityConfiguration entityConfiguration);

    List<QuoteTxHistory> getQuoteTxHistoryList(String policyNumber, PolicyTransactionType policyTxType);

    List<QuoteTxHistory> getQuoteTxHistoryList(String policyNumber, List<PolicyTransactionType> policyTxTypeList);

    PolicySummary getCurrentQuoteVersion(String policyNumber, PolicyTransactionType policyTxType);

    void setQuoteVersionAsCurrent(PolicySummary policySummary);

    void setQuoteVersionAsCurrent(String policyNumber, Long versionId, PolicyTransactionType policyTxType);

    /**
     * Version numbers are counted per policy number and transaction type, not per policy number
     * alone.
     */
    int getNextQuoteVersionNumber(String policyNumber, PolicyTransactionType policyTxType);

    PolicySummary getFirstItem(List<PolicySummaryInfo> policyInfoList);

    List<PolicySummaryInfoPremiums> getCurrentItem(String policyNumber);

    /**
     * containsDeleted widens the lookup to deleted entries.
     */
    List<PolicySummaryInfoPremiums> getCurrentItem(String policyNumber, boolean containsDeleted);

    void deleteItemVersion(String policyNumber, PolicyTransactionType policyTxType);

    /**
     * Varargs form for several types. The single-type method above deletes one type, and the Long
     * overload below targets one stored version by id.
     */
    void deleteItemVersions(String policyNumber, PolicyTransactionType... policyTxTypes);

    void deleteItemVersion(Long policySummaryInfoId);

    void deleteRedundantQuotes(String policyNumber, PolicyTransactionType policyTxType);

    boolean hasCurrentQuoteVersions(String policyNumber, PolicyTransactionType... policyTxTypes);

    /**
     * One of a pair with the check below: this one matches the listed renewal subtypes, and the
     * other matches every subtype except them.
     */
    boolean hasRenewalQuoteVersionsByTxSubTypes(String policyNumber, String... policyTxSubTypes);

    boolean hasRenewalQuoteVersionsExcept(String policyNumber, String... policyTxSubTypes);

    List<QuoteTxHistory> getRenewalVersionList(String policyNumber, PolicyTransactionType policyTxType);

    void createNewQuoteVersion(PolicySummary policySummary);

    void createOrUpdateQuoteVersion(PolicySummary policySummary);

    int getQuoteTxHistoryCount(String policyNumber, PolicyTransactionType policyTxType);

    boolean hasRenewalQuoteWithPendingChanges(String policyNumber);
}

/*
 * Declares QuoteVersion persistence and queries per policy number. Results can be filtered by one
 * transaction type, a set or list of types, or renewal transaction sub-type strings. It covers
 * history lists and counts, current and pending versions, existence checks, and deletes.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.QuoteVersion;
import com.belvodex.ipb.policy.dto.QuoteTxHistory;
import com.belvodex.ipb.policy.dto.QuoteVersionDto;

import java.util.List;
import java.util.Set;

@CanInvoke
public interface QuoteVersionDao extends GenericDAO<QuoteVersion, Long> {

    List<QuoteTxHistory> getQuoteTxHistoryList(String policyNumber, PolicyTransactionType transactionType);

    /**
     * A list overload of the history query above, for several transaction types at once.
     */
    List<QuoteTxHistory> getQuoteTxHistoryList(String policyNumber, List<PolicyTransactionType> transactionTypes);

    QuoteVersion findCurrentQuoteVersion(String policyNumber, PolicyTransactionType transactionType);

    boolean hasCurrentQuoteVersions(String policyNumber, Set<PolicyTransactionType> transactionTypes);

    /**
     * Two renewal checks with varargs sub-types. One matches the given sub-types and the other
     * excludes them.
     */
    boolean hasRenewalQuoteVersionsByTxSubTypes(String policyNumber, String... txSubTypes);

    boolean hasRenewalQuoteVersionsExcept(String policyNumber, String... exceptTxSubTypes);

    void deleteItemVersion(String policyNumber, PolicyTransactionType transactionType);

    /**
     * Deletes are offered for one transaction type, for varargs types, and for a single
     * quoteVersionId.
     */
    void deleteItemVersions(String policyNumber, PolicyTransactionType... transactionTypes);

    void deleteItemVersion(Long quoteVersionId);

    List<QuoteTxHistory> getRenewalVersionList(String policyNumber, PolicyTransactionType transactionType);

    /**
     * Checks by quote version id alone and returns only a flag.
     */
    boolean isQuoteVersionCreated(Long quoteVersionId);
    
    /**
     * Takes varargs transaction types and returns QuoteVersionDto objects rather than entities.
     */
    List<QuoteVersionDto> findPendingQuoteVersions(String policyNumber, PolicyTransactionType ... policyTxTypes);
    
    /**
     * Returns an int count for the same policy number and type pair that getQuoteTxHistoryList
     * takes.
     */
    int getQuoteTxHistoryCount(String policyNumber, PolicyTransactionType transactionType);
    
}

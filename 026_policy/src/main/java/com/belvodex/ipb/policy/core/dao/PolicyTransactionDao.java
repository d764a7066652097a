/*
 * Data-access contract for policy transaction entities keyed by Long. Queries look up transactions
 * by id, policy id, policy summary id, policy number or a policy and order id pair. They return
 * type names as strings, history DTOs, entities, Long ids or dates. One method deletes all
 * transactions for a policy id, and another gathers ids not yet processed by the ledger from a
 * given date.
 */
package com.belvodex.ipb.policy.core.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PolicyTransaction;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;

import java.util.Date;
import java.util.List;

@CanInvoke
public interface PolicyTransactionDao extends GenericDAO<PolicyTransaction, Long> {

    List<String> findAllTxTypesById(Long id);

    /**
     * The three findPolicyTxs overloads take a policy id with an order id, a policy summary id
     * alone, or a policy number. The two Long-keyed forms differ only in how many arguments they
     * take.
     */
    List<PolicyTxHistoryInfo> findPolicyTxs(Long policyId, Long orderId);

    List<PolicyTxHistoryInfo> findPolicyTxs(Long policySummaryId);

    List<PolicyTxHistoryInfo> findPolicyTxs(String policyNumber);

    List<PolicyTransaction> findSupportedPolicyTxs(Long policyId);

    List<Long> findTransactionsUnprocessedByLedger(Date from);

    boolean isExpiredTxGeneratedInTerm(Long currentId);

    void deleteByPolicyId(Long policyId);

    /**
     * This method and the next share a policy number and transaction type signature. Both return
     * the last matching date.
     */
    Date findLastPolicyTxsDateByType(String policyNumber, PolicyTransactionType txType);

    Date findLastPolicyTransactionDateByType(String policyNumber, PolicyTransactionType txType);

}

/*
 * Reads a customer's policies and quotes from PolicySummary rows through JPA. The rows are split
 * by whether txType is in PolicyTransactionType.QUOTE_TRANSACTION_TYPES.
 * getPolicyInfoByCustomerNumber takes the rows outside that set and getQuoteInfoByCustomerNumber
 * takes the rows inside it. Each query selects only an id and a number and passes the raw rows to
 * toInfos, together with the quote flag that matches the query. Because one query uses "in" and
 * the other "not in" over the same collection, a summary with a non-null txType lands in exactly
 * one of the two lists. Under SQL semantics, a row whose txType is null matches neither query. The
 * class-level @Transactional(readOnly = true) makes Spring run each proxied call in a read-only
 * transaction.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.AccountDTO;
import com.belvodex.ipb.crm.dto.CrmAccountPolicyInfoDTO;
import com.belvodex.ipb.crm.dto.CrmPolicyBundleInfo;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;
import com.belvodex.ipb.crm.services.policy.CrmPolicyService;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Policy and quote information of customers, read from the policy summaries (a quote by its transaction type). Other members are not part of this build.
 */
@Transactional(readOnly = true)
@CanInvoke
@CanExtend
public class CrmPolicyServiceImpl implements CrmPolicyService {

    /**
     * The container injects this EntityManager. Both implemented query methods share it, and it is
     * the only state the class holds.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * One info per (id, number) row; a quote's number stands in the policy number.
     */
    private List<CrmPolicySummaryInfo> toInfos(List<?> rows, boolean quotes) {
        // Rows are visited in the order the query returned them. An empty result therefore gives
        // an empty, non-null list.
        List<CrmPolicySummaryInfo> infos = new ArrayList<CrmPolicySummaryInfo>();
        for (Object row : rows) {
            // Each row is an Object[] because both queries select two values. Column 0 is the id
            // and column 1 is the number. If a query changes its select list, these casts throw
            // ClassCastException.
            Object[] columns = (Object[]) row;
            CrmPolicySummaryInfo info = new CrmPolicySummaryInfo();
            // The cast needs the id attribute to map to Long. With any other numeric type the cast
            // fails at runtime.
            info.setId((Long) columns[0]);
            info.setPolicyNumber((String) columns[1]);
            // The caller's flag is copied into every info. It is never derived from the row
            // itself, so the flag is only as correct as the query that produced the rows.
            info.setIsQuote(quotes);
            infos.add(info);
        }
        return infos;
    }

    @Override
    public CrmAccountPolicyInfoDTO getAccountPolicyInfo(AccountDTO accountDTO) {
        throw new UnsupportedOperationException("CrmPolicyService.getAccountPolicyInfo is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getAccountPolicyInfo(CustomerAccount account) {
        throw new UnsupportedOperationException("CrmPolicyService.getAccountPolicyInfo is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getCustomerPolicyInfo(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getCustomerPolicyInfo is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getPolicyInfoByCustomerNumber(String customerNumber) {
        // Selects policyNumber for the customer's summaries whose txType is not a quote type. For
        // example, a customer with one summary of a quote type and one of another type gets a
        // single info holding the second summary's id and policy number, with isQuote false. An
        // unknown customer number yields an empty list.
        return toInfos(entityManager.createQuery("select p.id, p.policyNumber from PolicySummary p"
                + " where p.customerNumber = :number and p.txType not in (:quoteTypes)").setParameter("number", customerNumber)
                .setParameter("quoteTypes", PolicyTransactionType.QUOTE_TRANSACTION_TYPES).getResultList(), false);
    }

    @Override
    public List<CrmPolicySummaryInfo> getActivePolicyInfoForAccount(CustomerAccount account) {
        throw new UnsupportedOperationException("CrmPolicyService.getActivePolicyInfoForAccount is not part of this build");
    }

    @Override
    public CrmPolicySummaryInfo getPolicySummaryInfoByNumber(String policyNumber) {
        throw new UnsupportedOperationException("CrmPolicyService.getPolicySummaryInfoByNumber is not part of this build");
    }

    @Override
    public CrmPolicySummaryInfo getPolicySummaryInfoById(Long policyId) {
        throw new UnsupportedOperationException("CrmPolicyService.getPolicySummaryInfoById is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getQuoteInfoForCustomer(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getQuoteInfoForCustomer is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getQuoteInfoByCustomerNumber(String customerNumber) {
        // Mirrors the policy query with "in" instead of "not in" and selects quoteNumber. toInfos
        // puts that number into the policyNumber field and marks every info with isQuote true.
        return toInfos(entityManager.createQuery("select p.id, p.quoteNumber from PolicySummary p"
                + " where p.customerNumber = :number and p.txType in (:quoteTypes)").setParameter("number", customerNumber)
                .setParameter("quoteTypes", PolicyTransactionType.QUOTE_TRANSACTION_TYPES).getResultList(), true);
    }

    @Override
    public List<CrmPolicySummaryInfo> getActivePolicyInfoForCustomer(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getActivePolicyInfoForCustomer is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getOnlyActivePolicyInfoForCustomer(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getOnlyActivePolicyInfoForCustomer is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getOnlyActivePolicyInfoForCustomer(String customerNumber) {
        throw new UnsupportedOperationException("CrmPolicyService.getOnlyActivePolicyInfoForCustomer is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getInactivePolicyInfoForCustomer(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getInactivePolicyInfoForCustomer is not part of this build");
    }

    @Override
    public void hasQuoteCustomerWithBroker(String customerNumber, List<AssignmentInfo> brokers) {
        throw new UnsupportedOperationException("CrmPolicyService.hasQuoteCustomerWithBroker is not part of this build");
    }

    @Override
    public List<CrmPolicyBundleInfo> getCustomerPolicyBundleInfo(Customer customer) {
        throw new UnsupportedOperationException("CrmPolicyService.getCustomerPolicyBundleInfo is not part of this build");
    }

    @Override
    public boolean hasActiveMasterPolicies( String customerNumber) {
        throw new UnsupportedOperationException("CrmPolicyService.hasActiveMasterPolicies is not part of this build");
    }

    @Override
    public List<CrmPolicySummaryInfo> getCertificates(List<String> certificateNumbers, String masterPolicyNumber) {
        throw new UnsupportedOperationException("CrmPolicyService.getCertificates is not part of this build");
    }
}

package com.belvodex.ipb.crm.services.policy;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.AccountDTO;
import com.belvodex.ipb.crm.dto.CrmAccountPolicyInfoDTO;
import com.belvodex.ipb.crm.dto.CrmPolicyBundleInfo;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Most queries come in two forms: one takes a Customer or CustomerAccount, the other a customer
 * number string. The active, only-active and inactive variants are distinct filters, so pick by
 * the exact policy states wanted. The deprecated summary lookups by number or id return null when
 * the policy does not exist. hasQuoteCustomerWithBroker returns nothing and reports a broker
 * conflict only by throwing IllegalArgumentException, so callers must catch it rather than test a
 * result. hasActiveMasterPolicies requires a non-null customer number. getCertificates gives an
 * empty list when the master policy is not found.
 */
@CanInvoke
@CanExtend
public interface CrmPolicyService {
    
    /**
     * Deprecated DTO form. The CustomerAccount overload returns a list of summaries instead of one
     * aggregated DTO.
     */
    @Deprecated
    CrmAccountPolicyInfoDTO getAccountPolicyInfo(AccountDTO accountDTO);

    /**
     *
     * @param account customer account
     * @return list of policies, which are owned by specified account, with needed info to display on Customer Policies page
     */
    List<CrmPolicySummaryInfo> getAccountPolicyInfo(CustomerAccount account);
    
    /**
     *
     * @param customer customer for whom active policies should be returned
     * @return active customer policies with needed info to display on Customer Policies page
     */
    List<CrmPolicySummaryInfo> getCustomerPolicyInfo(Customer customer);

    /**
     *
     * @param customerNumber customer number - customer for whom active policies should be returned
     * @return active customer policies with needed info to display on Customer Policies page
     */
    List<CrmPolicySummaryInfo> getPolicyInfoByCustomerNumber(String customerNumber);

    /**
     *
     * @param account customer account
     * @return active policies info, which are owned by specified account
     */
    List<CrmPolicySummaryInfo> getActivePolicyInfoForAccount(CustomerAccount account);

    /**
     *
     * @param policyNumber policy number
     * @return policy summary if the policy exists, null the otherwise
     */
    @Deprecated
    CrmPolicySummaryInfo getPolicySummaryInfoByNumber(String policyNumber);

    /**
     * 
     * @param policyId policy id
     * @return policy summary if the policy exists, null the otherwise
     */
    @Deprecated
    CrmPolicySummaryInfo getPolicySummaryInfoById(Long policyId);

    /**
     * Returns list of quotes for customer
     *
     * @param customer customer
     * @return quotes for customer
     */
    List<CrmPolicySummaryInfo> getQuoteInfoForCustomer(Customer customer);

    /**
     * Returns list of quotes for customer
     *
     * @param customerNumber number of the customer
     * @return quotes for customer
     */
    List<CrmPolicySummaryInfo> getQuoteInfoByCustomerNumber(String customerNumber);

    /**
     * Return active policies for customer
     *
     * @param customer customer
     * @return active policies
     */
    List<CrmPolicySummaryInfo> getActivePolicyInfoForCustomer(Customer customer);

    /**
     * Return only active policies for customer.
     *
     * @param customer customer
     * @return active policies
     */
    List<CrmPolicySummaryInfo> getOnlyActivePolicyInfoForCustomer(Customer customer);

    /**
     * Return only active policies for customer.
     *
     * @param customerNumber number of the customer
     * @return only active policies for customer
     */
    List<CrmPolicySummaryInfo> getOnlyActivePolicyInfoForCustomer(String customerNumber);

    /**
     * Return only inactive policies for customer.
     *
     * @param customer customer
     * @return inactive policies
     */
    List<CrmPolicySummaryInfo> getInactivePolicyInfoForCustomer(Customer customer);

    /**
     * @throws IllegalArgumentException in case of unresolved conflicts with policies(a policy has a different broker and is in status
     *         <em>QUOTE_INITIATED, UNDERWRITING, PEND_COMPLETE, READY_ISSUE, TERM_INACTIVE, TERM_ACTIVE, ISSUANCE</em>.)
     */
    void hasQuoteCustomerWithBroker(String customerNumber, List<AssignmentInfo> brokers);

    /** Returns info of the policy bundle which is owned by the customer, or null if there is no such bundle. */
    List<CrmPolicyBundleInfo> getCustomerPolicyBundleInfo(Customer customer);

    /**
     * Check if customer has a policy in master states
     *
     * @return true if customer has a policy in master states, false - otherwise
     */
    boolean hasActiveMasterPolicies(@Nonnull String customerNumber);

    /**
     * List of certificates with the provided numbers associated with the master policy
     *
     * @param certificateNumbers
     *            certificate numbers
     * @param masterPolicyNumber
     *            master policy number
     * @return empty list if policy is not found or certificate list in any other case
     */
    List<CrmPolicySummaryInfo> getCertificates(List<String> certificateNumbers, String masterPolicyNumber);
}

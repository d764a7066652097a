/*
 * Declares per-customer lookups of product data: policy summaries split into active, inactive,
 * quote and all, plus billing accounts and claim summaries. Each method takes a customer with any
 * details type and returns a list.
 */
package com.belvodex.ipb.crm.services.merge;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.dto.BillingAccountDTO;
import com.belvodex.ipb.crm.dto.ClaimSummaryDTO;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;

import java.util.List;

@CanExtend
@CanInvoke
public interface ProductsMergeService {
    List<CrmPolicySummaryInfo> getActivePolicyInfoForCustomer(Customer<?> customer);
    List<CrmPolicySummaryInfo> getInactivePolicyInfoForCustomer(Customer<?> customer);
    List<CrmPolicySummaryInfo> getQuoteInfoForCustomer(Customer<?> customer);
    /**
     * Shares the summary element type with the active, inactive and quote lookups.
     */
    List<CrmPolicySummaryInfo> getAllPolicyInfoForCustomer(Customer<?> customer);

    List<BillingAccountDTO> getBillingAccountsForCustomer(Customer<?> customer);

    List<ClaimSummaryDTO> getClaimsForCustomer(Customer<?> customer);
}

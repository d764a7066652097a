/*
 * Declares the customer-side campaign operations. It covers linking customers to a campaign by
 * campaign id, by Customer entities or by customer numbers, removing those links, finding and
 * filtering target customers, recording execution results and paging customers with active
 * campaigns. Two overloads are deprecated, and each has a number- or id-based alternative in the
 * same interface.
 */
package com.belvodex.ipb.crm.services.campaign.execution;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.CampaignProductInfo;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecutionInfo;
import com.belvodex.ipb.crm.dto.CustomersWithCampaignsResponseDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface CustomerCampaignService {

    void associateCustomersWithCampaign(Long campaignId);

    /**
     * Deprecated; associateCustomersWithCampaignByNumbers takes customer numbers instead of loaded
     * Customer entities.
     */
    @Deprecated
    void associateCustomersWithCampaign(List<Customer> customers, Long campaignId);

    void associateCustomersWithCampaignByNumbers(List<String> customerNumbers, Long campaignId);

    void removeCampaignAssociations(Long campaignId);

    List<Customer> findCustomerForCampaign(Long campaignId);

    /**
     * Adds a limit argument to the single-argument lookup above.
     */
    List<Customer> findCustomerForCampaign(Long campaignId, int limit);

    List<Customer> findCustomerForCampaignWithType(Campaign campaign);

    /**
     * Takes a main filter map and a separate validity filter map, sorts on sortField in ascending
     * order when asc is true, and accepts a limit.
     */
    List<Customer> filter(Map<String, Object> filter, Map<String, Object> validityFilter, String sortField, boolean asc, int limit);

    /**
     * Takes an execution together with info records, such as those a CampaignExecutor returns, and
     * hands back a CampaignExecution.
     */
    CampaignExecution updateExecution(CampaignExecution campaignExecution, List<CampaignExecutionInfo> executionInfos);

    boolean isExistCampaignToCustomerAssociation(String customerNumber, Long campaignId);

    /**
     * The result is marked nullable, so callers must handle null.
     */
    @Nullable Campaign findAssociatedCampaignByPromotionCode(String promotionCode, String customerNumber);

    @Nullable List<Campaign> findAssociatedCampaignsByFilters(String customerNumber, Map<String, Object> filters);

    /**
     * Deprecated in favour of the overload below, which takes only the customer number instead of
     * a typed Customer.
     */
    @Deprecated
    boolean hasActivePoliciesForCampaignProducts(Customer<? extends Details> customer, Set<CampaignProductInfo> campaignProducts);

    void associateCampaignsWithCustomer(Customer<?> customer);

    /**
     * Paged: page and pageSize select the slice, and sortFilters give the ordering.
     */
    CustomersWithCampaignsResponseDTO getCustomersWithActiveCampaigns(Map<String, Object> filters, List<SortFilter> sortFilters, int page, int pageSize);

    boolean hasActivePoliciesForCampaignProducts(String customerNumber, Set<CampaignProductInfo> campaignProducts);
}

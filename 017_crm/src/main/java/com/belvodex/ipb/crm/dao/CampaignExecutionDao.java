/*
 * Persistence contract for campaign executions, which link customers to campaigns by customer
 * number and campaign id. It creates, checks and removes those links, and runs customer-side and
 * campaign-side queries over them. Many of those queries are bounded by maxResults or shaped by
 * grid filters.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.dataload.PageableList;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanExtend
@CanInvoke
public interface CampaignExecutionDao extends GenericDAO<CampaignExecution, Long> {

    /**
     * Per the Nonnull annotations, this is declared never to return null and never to take null
     * arguments.
     */
    @Nonnull
    CampaignExecution associateCustomerWithCampaign(@Nonnull String customerNumber, @Nonnull Long campaignId);

    /**
     * The subscriber lookup returns a PageableList, which is also marked never null.
     */
    @Nonnull
    PageableList<Customer> findCustomerSubscribedToCampaign(@Nonnull Long campaignId, int maxResults);

    void removeCampaignAssociations(Long campaignId);

    boolean isExistCustomerToCampaignAssociation(String customerNumber, Long campaignId);

    /**
     * Unlike most queries here, the campaign list for a customer is marked Nullable, so callers
     * must check for null as well as for an empty list.
     */
    @Nullable
    List<Campaign> findCampaignsForCustomer(String number, Map<String, Object> gridFilters);

    List<Campaign> findCampaignsToAssociate(Map<String, Object> gridFilters, List<String> customerNumbers, List<Long> leafCampaigns, List<Long> notActiveCampaigns);

    void removeParentCampaignAssociation(Long campaignId);

    List<Customer> findCustomerSubscribedToCampaignWithType(Campaign campaign, int maxResults);

    List<Customer> filter(Map<String, Object> gridFilters, Map<String, Object> campaignFilters, String orderBy, boolean ascending, int maxResults);

    List<Customer<?>> getCustomersWithActiveCampaigns(Map<String, Object> gridFilters, List<SortFilter> sortFilters, int maxResults);
    
    List<Campaign> getActiveCampaignsForCustomers(List<String> numbers);
}

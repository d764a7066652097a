/*
 * Checks whether a customer is associated with a campaign. It does this by counting
 * CampaignExecution rows that carry both the customer number and the campaign id, using JPA. The
 * class-level @Transactional(readOnly = true) makes Spring run the check in a read-only
 * transaction when the bean is proxied. The only state is the injected EntityManager.
 */
package com.belvodex.ipb.crm.services.impl;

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
import com.belvodex.ipb.crm.services.campaign.execution.CustomerCampaignService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * The association of customers with campaigns (their campaign executions); only the association check is part of this build.
 */
@Transactional(readOnly = true)
@CanInvoke
@CanExtend
public class CustomerCampaignServiceImpl implements CustomerCampaignService {

    /**
     * The container injects this EntityManager. isExistCampaignToCustomerAssociation is the only
     * method that reads it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public void associateCustomersWithCampaign(Long campaignId) {
        throw new UnsupportedOperationException("CustomerCampaignService.associateCustomersWithCampaign is not part of this build");
    }

    @Override
    public void associateCustomersWithCampaign(List<Customer> customers, Long campaignId) {
        throw new UnsupportedOperationException("CustomerCampaignService.associateCustomersWithCampaign is not part of this build");
    }

    @Override
    public void associateCustomersWithCampaignByNumbers(List<String> customerNumbers, Long campaignId) {
        throw new UnsupportedOperationException("CustomerCampaignService.associateCustomersWithCampaignByNumbers is not part of this build");
    }

    @Override
    public void removeCampaignAssociations(Long campaignId) {
        throw new UnsupportedOperationException("CustomerCampaignService.removeCampaignAssociations is not part of this build");
    }

    @Override
    public List<Customer> findCustomerForCampaign(Long campaignId) {
        throw new UnsupportedOperationException("CustomerCampaignService.findCustomerForCampaign is not part of this build");
    }

    @Override
    public List<Customer> findCustomerForCampaign(Long campaignId, int limit) {
        throw new UnsupportedOperationException("CustomerCampaignService.findCustomerForCampaign is not part of this build");
    }

    @Override
    public List<Customer> findCustomerForCampaignWithType(Campaign campaign) {
        throw new UnsupportedOperationException("CustomerCampaignService.findCustomerForCampaignWithType is not part of this build");
    }

    @Override
    public List<Customer> filter(Map<String, Object> filter, Map<String, Object> validityFilter, String sortField, boolean asc, int limit) {
        throw new UnsupportedOperationException("CustomerCampaignService.filter is not part of this build");
    }

    @Override
    public CampaignExecution updateExecution(CampaignExecution campaignExecution, List<CampaignExecutionInfo> executionInfos) {
        throw new UnsupportedOperationException("CustomerCampaignService.updateExecution is not part of this build");
    }

    @Override
    public boolean isExistCampaignToCustomerAssociation(String customerNumber, Long campaignId) {
        // Both conditions must hold on the same execution row. An execution for the right customer
        // but another campaign does not count. For example, a customer with executions for
        // campaigns 5 and 7 gives true for campaign 7 (count 1) and false for campaign 9 (count
        // 0). The count query always returns one Long, so there is no empty-result case to handle.
        return entityManager.createQuery("select count(e) from CampaignExecution e where e.customerNumber = :number and e.campaignId = :campaignId", Long.class)
                .setParameter("number", customerNumber).setParameter("campaignId", campaignId).getSingleResult() > 0;
    }

    @Override
    public Campaign findAssociatedCampaignByPromotionCode(String promotionCode, String customerNumber) {
        throw new UnsupportedOperationException("CustomerCampaignService.findAssociatedCampaignByPromotionCode is not part of this build");
    }

    @Override
    public List<Campaign> findAssociatedCampaignsByFilters(String customerNumber, Map<String, Object> filters) {
        throw new UnsupportedOperationException("CustomerCampaignService.findAssociatedCampaignsByFilters is not part of this build");
    }

    @Override
    public boolean hasActivePoliciesForCampaignProducts(Customer<? extends Details> customer, Set<CampaignProductInfo> campaignProducts) {
        throw new UnsupportedOperationException("CustomerCampaignService.hasActivePoliciesForCampaignProducts is not part of this build");
    }

    @Override
    public void associateCampaignsWithCustomer(Customer<?> customer) {
        throw new UnsupportedOperationException("CustomerCampaignService.associateCampaignsWithCustomer is not part of this build");
    }

    @Override
    public CustomersWithCampaignsResponseDTO getCustomersWithActiveCampaigns(Map<String, Object> filters, List<SortFilter> sortFilters, int page, int pageSize) {
        throw new UnsupportedOperationException("CustomerCampaignService.getCustomersWithActiveCampaigns is not part of this build");
    }

    @Override
    public boolean hasActivePoliciesForCampaignProducts(String customerNumber, Set<CampaignProductInfo> campaignProducts) {
        throw new UnsupportedOperationException("CustomerCampaignService.hasActivePoliciesForCampaignProducts is not part of this build");
    }
}

package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.dto.BillingAccountDTO;
import com.belvodex.ipb.crm.dto.ClaimSummaryDTO;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;
import com.belvodex.ipb.crm.services.CrmBillingAccountService;
import com.belvodex.ipb.crm.services.CustomerAccountManager;
import com.belvodex.ipb.crm.services.CustomerManager;
import com.belvodex.ipb.crm.services.campaign.execution.CustomerCampaignService;
import com.belvodex.ipb.crm.services.claims.CrmClaimsService;
import com.belvodex.ipb.crm.services.opportunity.OpportunityService;
import com.belvodex.ipb.crm.services.policy.CrmPolicyService;

import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Default implementation of {@link ValidCommunicationReferenceId} validator.
 */
@CanInvoke
public class DefaultCommunicationReferenceIdValidator implements ConstraintValidator<ValidCommunicationReferenceId, CommunicationActivity> {

    private static final Log LOG = LogFactory.getLog(DefaultCommunicationReferenceIdValidator.class);
    
    private CustomerAccountManager customerAccountManager;
    private CustomerManager customerManager;
    private CrmPolicyService crmPolicyService;
    private CrmClaimsService crmClaimsService;
    private OpportunityService opportunityService;
    private CustomerCampaignService customerToCampaignService;
    private CrmBillingAccountService crmBillingAccountService;

    /** {@inheritDoc} */
    @Override
    public boolean isValid(CommunicationActivity value, ConstraintValidatorContext context) {
        // Activities that opt out of reference checking pass without any lookup.
        if (!value.shouldValidateEntityReferenceId()) {
            return true;
        }
        String entityType = value.getEntityTypeCd();
        String entityReferenceId = value.getEntityReferenceId();
        String customerNumber = value.getCustomerNumber();
        // Only ACCOUNT and CUSTOMER references can be checked without a customer number. Every
        // other type is looked up within the customer's own records.
        boolean customerNumberValid = customerNumber != null || !isNeedCustomerNumberForValidation(entityType);
        // This throws IllegalArgumentException instead of returning false, so a missing customer
        // number surfaces as an exception rather than a constraint violation.
        Assert.isTrue(customerNumberValid, "customerNumber cannot be null");
        // Starts true, so an unknown or null entity type falls through every branch and passes.
        boolean entityReferenceIdExist = true;
        if (StringUtils.equals(entityType, "CUSTOMER")) {
            // CUSTOMER and ACCOUNT ids are checked on their own, not against the customer number.
            entityReferenceIdExist = customerManager.isCustomerExists(entityReferenceId);
        } else if (StringUtils.equals(entityType, "ACCOUNT")) {
            entityReferenceIdExist = customerAccountManager.isAccountExists(entityReferenceId);
        } else if (StringUtils.equals(entityType, "POLICY")) {
            // Policies and quotes must belong to this customer. A number that exists for another
            // customer fails.
            entityReferenceIdExist = isPolicyEntityIdValid(entityReferenceId, crmPolicyService.getPolicyInfoByCustomerNumber(customerNumber));
        } else if (StringUtils.equals(entityType, "QUOTE")) {
            entityReferenceIdExist = isPolicyEntityIdValid(entityReferenceId, crmPolicyService.getQuoteInfoByCustomerNumber(customerNumber));
        } else if (StringUtils.equals(entityType, "CLAIM")) {
            entityReferenceIdExist = isClaimEntityIdValid(entityReferenceId, crmClaimsService.getClaimsInfoByCustomerNumber(customerNumber));
        } else if (StringUtils.equals(entityType, "BILLING")) {
            entityReferenceIdExist = isBillingEntityIdValid(entityReferenceId, crmBillingAccountService.getBillingAccountInfoByCustomerNumber(customerNumber));
        } else if (StringUtils.equals(entityType, "OPPORTUNITY")) {
            // An unknown customer number gives a null id. The && then fails the check before
            // opportunities are queried.
            Long customerId = customerManager.getCustomerIdByNumber(customerNumber);
            entityReferenceIdExist = customerId != null && isOpportunityEntityIdValid(entityReferenceId, opportunityService.getOpportunitiesByCustomerId(customerId));
        } else if (StringUtils.equals(entityType, "CAMPAIGN")) {
            entityReferenceIdExist = isCampaignEntityIdValid(entityReferenceId, customerNumber);
        }
        return entityReferenceIdExist;
    }

    /**
     * Public so callers can tell before validation whether a customer number is needed. A null
     * type counts as needing one.
     */
    public static boolean isNeedCustomerNumberForValidation(String entityTypeCd) {
        return !StringUtils.equals(entityTypeCd, "ACCOUNT") && !StringUtils.equals(entityTypeCd, "CUSTOMER");
    }

    @Override
    public void initialize(ValidCommunicationReferenceId constraintAnnotation) {
    }

    /**
     * Check if any of the policies has matching number.
     *
     * @param  entityReferenceId : entity reference id
     * @param  policies : list of customer policies summaries, can be empty but not null
     * @return true if matching entityReferenceId found, false else
     */
    private boolean isPolicyEntityIdValid(String entityReferenceId, List<CrmPolicySummaryInfo> policies) {
        for (CrmPolicySummaryInfo policy : policies) {
            if (StringUtils.equals(entityReferenceId, policy.getPolicyNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if any of the claims has matching number.
     *
     * @param  entityReferenceId : entity reference id
     * @param  claims : list of customer claims summaries, can be empty but not null
     * @return true if matching entityReferenceId found, false else
     */
    private boolean isClaimEntityIdValid(String entityReferenceId, List<ClaimSummaryDTO> claims) {
        for (ClaimSummaryDTO claim : claims) {
            if (StringUtils.equals(entityReferenceId, claim.getClaimNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if any of the billings has matching number.
     *
     * @param  entityReferenceId : entity reference id
     * @param  billingAccounts : list of customer billing accounts, can be empty but not null
     * @return true if matching entityReferenceId found, false else
     */
    private boolean isBillingEntityIdValid(String entityReferenceId, List<BillingAccountDTO> billingAccounts) {
        for (BillingAccountDTO billing : billingAccounts) {
            if (StringUtils.equals(entityReferenceId, billing.getAccountNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if any of the opportunities has matching id.
     *
     * @param  entityReferenceId : entity reference id
     * @param  opportunities : list of customer opportunities, can be empty but not null
     * @return true if matching entityReferenceId found, false else
     */
    private boolean isOpportunityEntityIdValid(String entityReferenceId, List<Opportunity> opportunities) {
        for (Opportunity opportunity : opportunities) {
            // Ids are compared as decimal text. For example, id 12 matches "12" but not "012" or "
            // 12".
            if (StringUtils.equals(entityReferenceId, Long.toString(opportunity.getOpportunityId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if campaign with given id associated to customer. 
     *
     * @param  entityReferenceId : entity reference id
     * @param  customerNumber : customer number to find associated campaign id
     * @return true if customer association exist
     */
    private boolean isCampaignEntityIdValid(String entityReferenceId, String customerNumber) {
        try {
            // A null, non-numeric or out-of-range reference throws NumberFormatException here. It
            // is logged and treated as not found.
            Long campaignId = Long.valueOf(entityReferenceId);
            return customerToCampaignService.isExistCampaignToCustomerAssociation(customerNumber, campaignId);
        } catch(NumberFormatException e){
            LOG.warn("Can't find Campaign with id: " + entityReferenceId);
        }
        return false;
    }

    public CrmPolicyService getCrmPolicyService() {
        return crmPolicyService;
    }

    @Required
    public void setCrmPolicyService(CrmPolicyService crmPolicyService) {
        this.crmPolicyService = crmPolicyService;
    }

    public CrmClaimsService getCrmClaimsService() {
        return crmClaimsService;
    }

    @Required
    public void setCrmClaimsService(CrmClaimsService crmClaimsService) {
        this.crmClaimsService = crmClaimsService;
    }

    public OpportunityService getOpportunityService() {
        return opportunityService;
    }

    @Required
    public void setOpportunityService(OpportunityService opportunityService) {
        this.opportunityService = opportunityService;
    }

    public CustomerCampaignService getCustomerToCampaignService() {
        return customerToCampaignService;
    }

    @Required
    public void setCustomerToCampaignService(CustomerCampaignService customerToCampaignService) {
        this.customerToCampaignService = customerToCampaignService;
    }

    public CrmBillingAccountService getCrmBillingAccountService() {
        return crmBillingAccountService;
    }

    @Required
    public void setCrmBillingAccountService(CrmBillingAccountService crmBillingAccountService) {
        this.crmBillingAccountService = crmBillingAccountService;
    }

    public CustomerAccountManager getCustomerAccountManager() {
        return customerAccountManager;
    }

    @Required
    public void setCustomerAccountManager(CustomerAccountManager customerAccountManager) {
        this.customerAccountManager = customerAccountManager;
    }

    public CustomerManager getCustomerManager() {
        return customerManager;
    }

    @Required
    public void setCustomerManager(CustomerManager customerManager) {
        this.customerManager = customerManager;
    }
}

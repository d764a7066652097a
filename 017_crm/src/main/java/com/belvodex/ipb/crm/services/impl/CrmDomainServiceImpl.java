package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.BrokerContact;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.BusinessCustomerAdditionalName;
import com.belvodex.ipb.crm.domain.BusinessDetailsEntity;
import com.belvodex.ipb.crm.domain.CommunicationInfo;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;
import com.belvodex.ipb.crm.domain.CustomerEmployment;
import com.belvodex.ipb.crm.domain.CustomerGroupInfo;
import com.belvodex.ipb.crm.domain.CustomerIndividual;
import com.belvodex.ipb.crm.domain.Division;
import com.belvodex.ipb.crm.domain.GenericRelationship;
import com.belvodex.ipb.crm.domain.IndCustomerAdditionalName;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.domain.Owner;
import com.belvodex.ipb.crm.domain.ProductOwned;
import com.belvodex.ipb.crm.domain.audit.AdditionalInfoRevision;
import com.belvodex.ipb.crm.domain.audit.AddressRevision;
import com.belvodex.ipb.crm.domain.audit.AssignmentInfoRevision;
import com.belvodex.ipb.crm.domain.audit.BrandRevision;
import com.belvodex.ipb.crm.domain.audit.BusinessDetailsEntityRevision;
import com.belvodex.ipb.crm.domain.audit.BusinessInfoRevision;
import com.belvodex.ipb.crm.domain.audit.ContactRevision;
import com.belvodex.ipb.crm.domain.audit.CustomerAdditionalNameRevision;
import com.belvodex.ipb.crm.domain.audit.CustomerEmploymentRevision;
import com.belvodex.ipb.crm.domain.audit.CustomerGroupInfoRevision;
import com.belvodex.ipb.crm.domain.audit.CustomerRevision;
import com.belvodex.ipb.crm.domain.audit.DivisionRevision;
import com.belvodex.ipb.crm.domain.audit.MajorAccountRevision;
import com.belvodex.ipb.crm.domain.audit.ProductOwnedRevision;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;
import com.belvodex.ipb.crm.domain.audit.SalesInfoRevision;
import com.belvodex.ipb.crm.domain.audit.groupbenefits.EmploymentDetailsRevision;
import com.belvodex.ipb.crm.domain.audit.groupbenefits.MembershipDetailsRevision;
import com.belvodex.ipb.crm.domain.audit.groupbenefits.SchoolDetailsRevision;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.CampaignChannelInfo;
import com.belvodex.ipb.crm.domain.campaign.CampaignProductInfo;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecutionInfo;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;
import com.belvodex.ipb.crm.domain.groupbenefits.EmploymentDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.MembershipDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.SchoolDetails;
import com.belvodex.ipb.crm.domain.imports.LeadImport;
import com.belvodex.ipb.crm.domain.lead.BusinessLead;
import com.belvodex.ipb.crm.domain.lead.IndividualLead;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityAssociation;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityProductInfo;
import com.belvodex.ipb.crm.services.CrmDomainService;

/**
 * Creates the CRM domain objects, each in its initial state (new, not yet saved).
 */
@CanInvoke
@CanExtend
public class CrmDomainServiceImpl implements CrmDomainService {

    @Override
    public BrokerContact newBrokerContact() {
        return new BrokerContact();
    }

    @Override
    public IndividualCustomer newIndividualCustomer() {
        return new IndividualCustomer();
    }

    @Override
    public IndividualLead newIndividualLead() {
        return new IndividualLead();
    }

    @Override
    public BusinessCustomer newBusinessCustomer() {
        return new BusinessCustomer();
    }

    @Override
    public BusinessLead newBusinessLead() {
        return new BusinessLead();
    }

    @Override
    public CustomerAccount newCustomerAccount() {
        return new CustomerAccount();
    }

    @Override
    public CustomerAccountContact newCustomerAccountContact() {
        return new CustomerAccountContact();
    }

    @Override
    public CustomerAccountGroup newCustomerAccountGroup() {
        return new CustomerAccountGroup();
    }

    @Override
    public CustomerIndividual newCustomerIndividual() {
        return new CustomerIndividual();
    }

    @Override
    public CommunicationInfo newCommunicationInfo() {
        return new CommunicationInfo();
    }

    @Override
    public EmploymentDetails newEmploymentDetails() {
        return new EmploymentDetails();
    }

    @Override
    public MembershipDetails newMembershipDetails() {
        return new MembershipDetails();
    }

    @Override
    public SchoolDetails newSchoolDetails() {
        return new SchoolDetails();
    }

    @Override
    public GenericRelationship newGenericRelationship() {
        return new GenericRelationship();
    }

    @Override
    public GenericRelationship newIndividualGenericRelationship() {
        return new GenericRelationship();
    }

    @Override
    public GenericRelationship newBusinessGenericRelationship() {
        return new GenericRelationship();
    }

    @Override
    public Owner newOwner() {
        return new Owner();
    }

    @Override
    public OpportunityAssociation newOpportunityAssociation() {
        return new OpportunityAssociation();
    }

    @Override
    public OpportunityProductInfo newOpportunityProductInfo() {
        return new OpportunityProductInfo();
    }

    @Override
    public LeadImport newLeadImport() {
        return new LeadImport();
    }

    @Override
    public CommunicationActivity newCommunicationActivity() {
        return new CommunicationActivity();
    }

    @Override
    public AssignmentInfo newAssignmentInfo() {
        return new AssignmentInfo();
    }

    @Override
    public Opportunity newOpportunity() {
        return new Opportunity();
    }

    @Override
    public CampaignProductInfo newCampaignProductInfo() {
        return new CampaignProductInfo();
    }

    @Override
    public CampaignChannelInfo newCampaignChannelInfo() {
        return new CampaignChannelInfo();
    }

    @Override
    public Campaign newCampaign() {
        return new Campaign();
    }

    @Override
    public RevisionInfo newRevisionInfo() {
        return new RevisionInfo();
    }

    @Override
    public AddressRevision newAddressRevision() {
        return new AddressRevision();
    }

    @Override
    public CustomerRevision newCustomerRevision() {
        return new CustomerRevision();
    }

    @Override
    public MajorAccountRevision newMajorAccountRevision() {
        return new MajorAccountRevision();
    }

    @Override
    public ContactRevision newContactRevision() {
        return new ContactRevision();
    }

    @Override
    public AdditionalInfoRevision newAdditionalInfoRevision() {
        return new AdditionalInfoRevision();
    }

    @Override
    public BrandRevision newBrandRevision() {
        return new BrandRevision();
    }

    @Override
    public CustomerGroupInfoRevision newCustomerGroupInfoRevision() {
        return new CustomerGroupInfoRevision();
    }

    @Override
    public ProductOwnedRevision newProductOwnedRevision() {
        return new ProductOwnedRevision();
    }

    @Override
    public SalesInfoRevision newSalesInfoRevision() {
        return new SalesInfoRevision();
    }

    @Override
    public AssignmentInfoRevision newAssignmentInfoRevision() {
        return new AssignmentInfoRevision();
    }

    @Override
    public BusinessInfoRevision newBusinessInfoRevision() {
        return new BusinessInfoRevision();
    }

    @Override
    public MajorAccount newMajorAccount() {
        return new MajorAccount();
    }

    @Override
    public CustomerGroupInfo newCustomerGroupInfo() {
        return new CustomerGroupInfo();
    }

    @Override
    public ProductOwned newProductOwned() {
        return new ProductOwned();
    }

    @Override
    public BusinessCustomerAdditionalName newBusinessAdditionalName() {
        return new BusinessCustomerAdditionalName();
    }

    @Override
    public IndCustomerAdditionalName newIndAdditionalName() {
        return new IndCustomerAdditionalName();
    }

    @Override
    public CustomerAdditionalNameRevision newAdditionalNameRevision() {
        return new CustomerAdditionalNameRevision();
    }

    @Override
    public Division newDivision() {
        return new Division();
    }

    @Override
    public DivisionRevision newDivisionRevision() {
        return new DivisionRevision();
    }

    @Override
    public CampaignExecution newCampaignExecution() {
        return new CampaignExecution();
    }

    @Override
    public CampaignExecutionInfo newCampaignExecutionInfo() {
        return new CampaignExecutionInfo();
    }

    @Override
    public BusinessDetailsEntity newBusinessDetailsEntity() {
        return new BusinessDetailsEntity();
    }

    @Override
    public BusinessDetailsEntityRevision newBusinessDetailsEntityRevision() {
        return new BusinessDetailsEntityRevision();
    }

    @Override
    public CustomerNavigationLink newCustomerNavigationLink() {
        return new CustomerNavigationLink();
    }

    @Override
    public EmploymentDetailsRevision newEmploymentDetailsRevision() {
        return new EmploymentDetailsRevision();
    }

    @Override
    public MembershipDetailsRevision newMembershipDetailsRevision() {
        return new MembershipDetailsRevision();
    }

    @Override
    public SchoolDetailsRevision newSchoolDetailsRevision() {
        return new SchoolDetailsRevision();
    }

    @Override
    public CustomerEmployment newCustomerEmployment() {
        return new CustomerEmployment();
    }

    @Override
    public CustomerEmploymentRevision newCustomerEmploymentRevision() {
        return new CustomerEmploymentRevision();
    }

    @Override
    public IndCustomerAdditionalName newIndCustomerAdditionalName() {
        return new IndCustomerAdditionalName();
    }

    @Override
    public BusinessCustomerAdditionalName newBusinessCustomerAdditionalName() {
        return new BusinessCustomerAdditionalName();
    }
}

/*
 * Factory contract made up only of no-argument creators, one per CRM domain type. It covers
 * customers, leads, accounts, relationships, opportunities, campaigns and their executions,
 * group-benefit details, and audit revision types. Callers that use it leave the concrete class
 * behind each declared return type to the implementation.
 */
package com.belvodex.ipb.crm.services;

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

@CanInvoke @CanExtend
public interface CrmDomainService
{
   //todo split onto separate interface
   @Deprecated
   BrokerContact newBrokerContact();

   //todo split onto separate interface
   IndividualCustomer newIndividualCustomer();

   /**
    * Leads get their own factories: newIndividualLead and newBusinessLead return lead types rather
    * than the customer types declared around them.
    */
   IndividualLead newIndividualLead();

   BusinessCustomer newBusinessCustomer();

   BusinessLead newBusinessLead();

   CustomerAccount newCustomerAccount();

   CustomerAccountContact newCustomerAccountContact();

   CustomerAccountGroup newCustomerAccountGroup();

   /**
    * Returns CustomerIndividual, a distinct type name from the IndividualCustomer made by
    * newIndividualCustomer, so pick the factory by the type the caller needs.
    */
   CustomerIndividual newCustomerIndividual();

   CommunicationInfo newCommunicationInfo();

   /**
    * These three group-benefit detail factories pair with the EmploymentDetailsRevision,
    * MembershipDetailsRevision and SchoolDetailsRevision creators further down.
    */
   EmploymentDetails newEmploymentDetails();

   MembershipDetails newMembershipDetails();

   SchoolDetails newSchoolDetails();

   /**
    * These three share the return type GenericRelationship, so the declared type does not tell
    * which variant was requested. The method chosen is the only distinction visible here.
    */
   GenericRelationship newGenericRelationship();

   GenericRelationship newIndividualGenericRelationship();

   GenericRelationship newBusinessGenericRelationship();

   Owner newOwner();

   OpportunityAssociation newOpportunityAssociation();

   OpportunityProductInfo newOpportunityProductInfo();

   LeadImport newLeadImport();

   CommunicationActivity newCommunicationActivity();

   AssignmentInfo newAssignmentInfo();

   Opportunity newOpportunity();

   CampaignProductInfo newCampaignProductInfo();

   CampaignChannelInfo newCampaignChannelInfo();

   Campaign newCampaign();

   /**
    * RevisionInfo is a separate type from the per-entity revision types created by the factories
    * that follow.
    */
   RevisionInfo newRevisionInfo();

   AddressRevision newAddressRevision();

   CustomerRevision newCustomerRevision();

   MajorAccountRevision newMajorAccountRevision();

   ContactRevision newContactRevision();

   AdditionalInfoRevision newAdditionalInfoRevision();

   BrandRevision newBrandRevision();

   CustomerGroupInfoRevision newCustomerGroupInfoRevision();

   ProductOwnedRevision newProductOwnedRevision();

   SalesInfoRevision newSalesInfoRevision();

   AssignmentInfoRevision newAssignmentInfoRevision();

   BusinessInfoRevision newBusinessInfoRevision();

   MajorAccount newMajorAccount();

   CustomerGroupInfo newCustomerGroupInfo();

   ProductOwned newProductOwned();

   /**
    * Business and individual additional names each have a second factory with the same return type
    * near the end of the interface, and implementations must supply both.
    */
   BusinessCustomerAdditionalName newBusinessAdditionalName();

   IndCustomerAdditionalName newIndAdditionalName();

   /**
    * Only one additional-name revision factory is declared, while the names themselves have
    * separate business and individual factories.
    */
   CustomerAdditionalNameRevision newAdditionalNameRevision();

   Division newDivision();

   DivisionRevision newDivisionRevision();

   /**
    * Campaign execution has two factories, CampaignExecution and CampaignExecutionInfo, both from
    * the campaign.execution package.
    */
   CampaignExecution newCampaignExecution();

   CampaignExecutionInfo newCampaignExecutionInfo();

   /**
    * Business details, group-benefit details and customer employment each have a revision factory
    * declared next to them or after them.
    */
   BusinessDetailsEntity newBusinessDetailsEntity();

   BusinessDetailsEntityRevision newBusinessDetailsEntityRevision();

   /**
    * CustomerNavigationLink comes from the navigation package and has no revision factory here.
    */
   CustomerNavigationLink newCustomerNavigationLink();

   EmploymentDetailsRevision newEmploymentDetailsRevision();

   MembershipDetailsRevision newMembershipDetailsRevision();

   SchoolDetailsRevision newSchoolDetailsRevision();

   CustomerEmployment newCustomerEmployment();

   CustomerEmploymentRevision newCustomerEmploymentRevision();

   /**
    * Repeats the return types of newIndAdditionalName and newBusinessAdditionalName declared
    * earlier. Which one a caller uses makes no difference visible in the signatures.
    */
   IndCustomerAdditionalName newIndCustomerAdditionalName();

   BusinessCustomerAdditionalName newBusinessCustomerAdditionalName();
}

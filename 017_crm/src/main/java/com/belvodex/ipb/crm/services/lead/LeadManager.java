/*
 * Declares lead operations: creating individual leads from a first and last name and business
 * leads from one name, changing a lead's status, converting a lead into a customer, and deleting
 * or checking deletion of customers.
 */
package com.belvodex.ipb.crm.services.lead;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.lead.BusinessLead;
import com.belvodex.ipb.crm.domain.lead.IndividualLead;
import com.belvodex.ipb.crm.domain.lead.Lead;
import com.belvodex.ipb.crm.domain.lead.LeadStatus;

import javax.annotation.Nonnull;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface LeadManager {

    IndividualLead createIndividualLead(String firstName, String lastName);

    BusinessLead createBusinessLead(String name);

    /**
     * Has the same signature as the lifecycle service's updateStatus.
     */
    boolean updateStatus(@Nonnull Lead lead, @Nonnull LeadStatus newStatus);

    /**
     * Converts Lead To Customer
     * @param lead lead to convert
     * @return converted customer
     */
    @Nonnull
    Customer convertLeadToCustomer(@Nonnull Lead lead);

    /**
     * Requires the Customer Delete authority; the parameter is typed as Customer, so any non-null
     * customer can be passed.
     */
    @Secured({"Customer Delete"})
    void deleteOrphanLead(@Nonnull Customer lead);

    boolean canBeDeletedWithRelationship(@Nonnull Customer customer);

}

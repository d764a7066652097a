/*
 * Static checks that classify a Customer by its runtime subclass, plus a two-value type code and
 * tests for group roles. Every check uses instanceof, so a null customer gives false everywhere
 * and getType returns NONINDIVIDUAL for it.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.lead.BusinessLead;
import com.belvodex.ipb.crm.domain.lead.IndividualLead;
import com.belvodex.ipb.crm.domain.lead.Lead;

@CanInvoke
public class CustomerTypeChecker {
    public static boolean isIndividual(Customer customer) {
        return customer instanceof IndividualCustomer;
    }

    public static boolean isBusiness(Customer customer) {
        return customer instanceof BusinessCustomer;
    }

    public static boolean isLead(Customer customer) {
        return customer instanceof Lead;
    }

    public static boolean isIndividualLead(Customer customer) {
        return customer instanceof IndividualLead;
    }

    public static boolean isBusinessLead(Customer customer) {
        return customer instanceof BusinessLead;
    }

    public static String getType(Customer customer) {
        // Anything that is not an IndividualCustomer, including null, maps to NONINDIVIDUAL.
        return isIndividual(customer) ? CustomerTypeConstants.INDIVIDUAL : CustomerTypeConstants.NONINDIVIDUAL;
    }

    public static boolean isGroupParticipant(Customer customer) {

        if (customer instanceof IndividualCustomer) {
            // An individual counts as a participant when it has at least one active participation
            // detail; only the first element is checked.
            return ((IndividualCustomer) customer).getActiveParticipationDetails().iterator().hasNext();
        }

        return false;
    }

    public static boolean isGroupSponsor(Customer customer) {

        if (customer instanceof BusinessCustomer) {
            Boolean sponsorInd = ((BusinessCustomer) customer).getGroupSponsorInd();
            // Comparing against TRUE treats an unset (null) indicator as not a sponsor.
            return Boolean.TRUE.equals(sponsorInd);
        }

        return false;
    }
}

/*
 * Static null-tolerant status tests on any Customer. Each test first asks CustomerTypeChecker
 * whether the customer is a lead, then casts to Lead and compares its status with one constant.
 * Any customer that fails the lead check yields false.
 */
package com.belvodex.ipb.crm.domain.lead;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;

@Internal
public class LeadStatusChecker {

    public static boolean isInvalid(final Customer customer) {
        // The cast below assumes isLead only accepts Lead implementations; otherwise it throws
        // ClassCastException.
        if (CustomerTypeChecker.isLead(customer)) {
            // The constant is the receiver, so a lead with no status yields false instead of a
            // NullPointerException.
            if (LeadStatus.INVALID.equals(((Lead) customer).getStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A lead in CUSTOMER status returns false from all four checks, because no method here tests
     * for CUSTOMER.
     */
    public static boolean isInQualification(final Customer customer) {
        if (CustomerTypeChecker.isLead(customer)) {
            if (LeadStatus.IN_QUALIFICATION.equals(((Lead) customer).getStatus())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isQualified(final Customer customer) {
        if (CustomerTypeChecker.isLead(customer)) {
            if (LeadStatus.QUALIFIED.equals(((Lead) customer).getStatus())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUnqualified(final Customer customer) {
        if (CustomerTypeChecker.isLead(customer)) {
            if (LeadStatus.UNQUALIFIED.equals(((Lead) customer).getStatus())) {
                return true;
            }
        }
        return false;
    }

}

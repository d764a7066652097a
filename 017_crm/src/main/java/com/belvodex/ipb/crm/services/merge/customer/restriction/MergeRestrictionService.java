package com.belvodex.ipb.crm.services.merge.customer.restriction;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

import java.util.List;

/**
 * Verification returns a list of MergeRestrictionResult rather than a single verdict, so callers
 * must inspect every entry. The rules applied are supplied through setMergeRestictionRules rather
 * than fixed by the interface.
 */
@CanInvoke
@CanExtend
public interface MergeRestrictionService {

    /**
     * <p>
     * Method that verifies if it's possible to merge prev customer to next customer. It is expected, that it will analyze
     * business rules and make decision based on them. Both customers exist inside CRM DB.
     * </p>
     *
     * <p>
     * Example rule:
     * <ol>
     * <li>Cannot merge, if account id of prev customer is the same as customer id of next customer.</li>
     * <li>Cannot merge, if there exist Merged To from next customer with same account id as prev customer id</li>
     * </ol>
     * </p>
     *
     * @param prev
     *            previous customer
     * @param next
     *            next customer
     * @return results of validation
     */
    List<MergeRestrictionResult> verifyMergePossibility(Customer<? extends Details> prev, Customer<? extends Details> next);

    /**
     * Initialize list of merge restriction rules.
     *
     * @param mergeRestrictionRules
     *            merge restriction rules
     */
    void setMergeRestictionRules(List<MergeRestrictionRule> mergeRestrictionRules);

}

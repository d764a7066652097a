package com.belvodex.ipb.crm.services.merge.customer.restriction;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

/**
 * Argument order matters: prev is the source customer and next the target, the same order as
 * MergeRestrictionService.verifyMergePossibility.
 */
@CanInvoke
@CanExtend
public interface MergeRestrictionRule {
    /**
     * Verifies if merging of customers is possible.<br>
     * See description of {@link MergeRestrictionService#verifyMergePossibility(Customer, Customer)} for more information.
     *
     * @param prev the source customer
     * @param next the target customer
     * @return verification result
     */
    MergeRestrictionResult checkMergePossibility(Customer<? extends Details> prev, Customer<? extends Details> next);
}

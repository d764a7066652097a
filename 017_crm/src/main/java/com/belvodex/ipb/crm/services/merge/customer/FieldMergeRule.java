package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Values arrive source first, target second, the reverse of the target-then-source order in merge.
 */
@CanInvoke
@CanExtend
public interface FieldMergeRule {
    /**
     * Get value of field to set into merged object
     * @param sourceValue - value of field for source customer
     * @param targetValue - value of field for target customer
     * @return value that will be set into merged object
     */
    Object getValue(Object sourceValue, Object targetValue);
}

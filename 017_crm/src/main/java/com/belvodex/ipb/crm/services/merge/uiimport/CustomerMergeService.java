package com.belvodex.ipb.crm.services.merge.uiimport;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

/**
 * Direction follows the method name: data of the left argument, sourceCustomer, is merged under
 * the right one, targetCustomer. Failures surface as the checked CustomerMergeException.
 */
@CanInvoke
@CanExtend
public interface CustomerMergeService {

    /**
     * Method for merging all source system customers data under one source system customer.
     *
     * @param sourceCustomer source system customer that will be merged from to target
     * @param targetCustomer source system customer that will be merged to, target
     * @return any merged source system customer
     */
    Customer<? extends Details> mergeFromLeftToRight(Customer<? extends Details> sourceCustomer, Customer<? extends Details> targetCustomer)
            throws CustomerMergeException;
}

/*
 * Declares one step of merging a target and a source customer that returns a list of conflicts;
 * field and collection mergers extend it.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

import java.util.List;

@CanInvoke
@CanExtend
public interface Merger {
    List<MergeConflict> merge(Customer<? extends Details> targetCustomer, Customer<? extends Details> sourceCustomer);
}

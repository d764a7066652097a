/*
 * Declares a customer merge that takes a target and a source customer and returns the conflicts
 * found, with the mergers supplied through a setter.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

import java.util.List;

@CanInvoke
@CanExtend
public interface MergeService {

    List<MergeConflict> merge(Customer<? extends Details> targetCustomer, Customer<? extends Details> sourceCustomer);

    void setMergers(List<Merger> mergers);
}

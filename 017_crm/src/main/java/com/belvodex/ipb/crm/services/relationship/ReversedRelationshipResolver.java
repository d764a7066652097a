/*
 * Contract that processes and saves a customer's reversed relationships, and checks whether one
 * exists for a given relationship.
 */
package com.belvodex.ipb.crm.services.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

@CanExtend
@CanInvoke
public interface ReversedRelationshipResolver {

    void processAndSaveReversedRelationships(Customer customer);

    boolean isReversedRelationshipExist(Customer foundCustomer, String relationship);
}

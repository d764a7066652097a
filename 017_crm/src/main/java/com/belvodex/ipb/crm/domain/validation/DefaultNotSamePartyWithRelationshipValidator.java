/*
 * Walks the customer's generic relationships and returns false at the first one whose related
 * customer matches the customer itself.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.GenericRelationship;

import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * Refuses a customer that has a relationship to itself: the related customer is the same object
 * or carries the same customer number.
 */
@CanInvoke
@CanExtend
public class DefaultNotSamePartyWithRelationshipValidator implements NotSamePartyWithRelationshipValidator {

    @Override
    public void initialize(NotSamePartyWithRelationship constraintAnnotation) {
    }

    @Override
    public boolean isValid(Customer customer, ConstraintValidatorContext context) {
        // A null customer passes here, leaving a missing value to other constraints.
        if (customer == null) {
            return true;
        }
        // Each item is cast to GenericRelationship, so an element of another type raises
        // ClassCastException.
        for (Object item : customer.getGenericRelationships()) {
            Customer<?> related = ((GenericRelationship) item).getRelationshipCustomer();
            // The first test catches the very same instance even when it has no number. The second
            // requires the customer's number to be non-null, so two customers that both lack a
            // number are not taken as the same. Example: customer 1001 related to a different
            // object also numbered 1001 fails.
            if (related == customer || related != null && customer.getCustomerNumber() != null
                    && StringUtils.equals(related.getCustomerNumber(), customer.getCustomerNumber())) {
                return false;
            }
        }
        return true;
    }
}

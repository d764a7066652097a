package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.GenericRelationship;

import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintValidatorContext;

/**
 * Refuses a customer that is related twice to the same customer (by customer number) in the
 * same role. Relationships to a customer without a number are not compared.
 */
@CanInvoke
@CanExtend
public class DefaultUniqueRelationshipsValidator implements UniqueRelationshipsValidator {

    @Override
    public void initialize(UniqueRelationships constraintAnnotation) {
    }

    @Override
    public boolean isValid(Customer customer, ConstraintValidatorContext context) {
        if (customer == null) {
            return true;
        }
        Set<String> seen = new HashSet<String>();
        for (Object item : customer.getGenericRelationships()) {
            GenericRelationship relationship = (GenericRelationship) item;
            Customer<?> related = relationship.getRelationshipCustomer();
            if (related != null && related.getCustomerNumber() != null
                    && !seen.add(related.getCustomerNumber() + "|" + relationship.getRelationshipRole())) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Binds the relationships-uniqueness annotation to Customer values; it declares no methods of its
 * own.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

import javax.validation.ConstraintValidator;

@CanInvoke
public interface UniqueRelationshipsValidator extends ConstraintValidator<UniqueRelationships, Customer> {
}

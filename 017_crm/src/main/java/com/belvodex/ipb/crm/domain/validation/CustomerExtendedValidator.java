package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

import javax.validation.ConstraintValidator;

/**
 * Marker interface for customer extended validators.
 */
@CanInvoke
public interface CustomerExtendedValidator extends ConstraintValidator<CustomerExtendedValidation, Customer> {
}

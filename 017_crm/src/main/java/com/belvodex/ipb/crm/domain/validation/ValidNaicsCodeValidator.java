/*
 * Binds the NAICS code annotation to string values for implementing validators.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.validation.ConstraintValidator;

@CanInvoke
public interface ValidNaicsCodeValidator extends ConstraintValidator<ValidNaicsCode, String> {
}

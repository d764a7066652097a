/*
 * Binds the SIC code annotation to string values for implementing validators.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.validation.ConstraintValidator;

@CanInvoke
public interface ValidSicCodeValidator extends ConstraintValidator<ValidSicCode, String> {
}

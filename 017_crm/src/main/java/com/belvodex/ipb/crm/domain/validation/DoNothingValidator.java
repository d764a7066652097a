/*
 * Accepts every value, null included, so the annotation it serves never produces a violation.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class DoNothingValidator implements ConstraintValidator<DoNothing, Object> {
    @Override
    public void initialize(DoNothing constraintAnnotation) {
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        return true;
    }
}

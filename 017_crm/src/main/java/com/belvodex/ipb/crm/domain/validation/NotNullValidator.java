/*
 * Accepts any non-null object and rejects only null, whatever its type; no annotation parameters
 * are read.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * {@see NotNull}
 */
@CanInvoke
public class NotNullValidator implements ConstraintValidator<NotNull, Object> {

    @Override
    public void initialize(NotNull parameters) {
    }

    @Override
    public boolean isValid(Object object, ConstraintValidatorContext constraintValidatorContext) {
        if (object != null) {
            return true;
        }
        return false;
    }

}

/*
 * Rejects a scheduling contact whose effective-from date is later than its effective-to date; if
 * either date is null, the range is open and passes.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.SchedulingContactInfo;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class ContactEffectiveDatesValidator implements ConstraintValidator<EffectiveFromCannotBeAfterEffectiveTo, SchedulingContactInfo> {

    @Override
    public void initialize(EffectiveFromCannotBeAfterEffectiveTo constraintAnnotation) {
    }

    @Override
    public boolean isValid(SchedulingContactInfo value, ConstraintValidatorContext context) {
        Date effectiveFrom = value.getEffectiveFrom();
        Date effectiveTo = value.getEffectiveTo();
        if (effectiveFrom != null && effectiveTo != null) {
            // Equal dates pass because after is strict; a from date one day past the to date
            // fails.
            return !effectiveFrom.after(effectiveTo);
    }
        return true;
    }

}

/*
 * Rejects a date that falls on the current calendar day, whatever its time of day; null passes.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class NotCurrentDateValidator implements ConstraintValidator<NotCurrentDate, Date> {
    @Override
    public void initialize(NotCurrentDate constraintAnnotation) {
    }

    @Override
    public boolean isValid(Date value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        // Today comes from the platform DateUtils, while the day comparison uses the commons-lang
        // class of the same name, hence the full qualification.
        return !org.apache.commons.lang3.time.DateUtils.isSameDay(value, DateUtils.getCurrentDate());
    }
}

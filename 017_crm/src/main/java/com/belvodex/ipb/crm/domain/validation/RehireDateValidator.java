/*
 * Checks that a rehire date, when given together with an original hire date, lies strictly after
 * that hire date.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.groupbenefits.EmploymentDetails;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class RehireDateValidator implements ConstraintValidator<RehireDateLessThenHireDate, EmploymentDetails> {

    @Override 
    public void initialize(RehireDateLessThenHireDate constraintAnnotation) {
    }

    @Override
    public boolean isValid(EmploymentDetails details, ConstraintValidatorContext context) {
        Date hireDate = details.getOriginalHireDate();
        Date rehireDate = details.getRehireDate();
        if(rehireDate != null && hireDate != null){
            // The comparison is strict, so equal hire and rehire dates fail; if either date is
            // missing, the check falls through and passes.
            if(hireDate.compareTo(rehireDate) < 0){
                return true;
            }
            return false;
        }

        return true;
    }
}

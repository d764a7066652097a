/*
 * Declares a class-level constraint checked by RehireDateValidator. Being class-level lets the
 * validator compare the two dates of the same object.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The rehire date must lie after the original hire date.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = RehireDateValidator.class)
@CanInvoke
public @interface RehireDateLessThenHireDate {

    // A bundle key, resolved from the validation messages.
    String message() default "{EmploymentDetails.rehireDate.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

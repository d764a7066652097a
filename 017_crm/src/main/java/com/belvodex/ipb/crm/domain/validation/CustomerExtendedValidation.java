/*
 * Declares a class-level constraint whose checker is the CustomerExtendedValidator interface. When
 * CrmConstraintValidatorFactory supplies validators, an interface key must match exactly one bean,
 * such as a configured DefaultCustomerExtendedValidator; otherwise it throws.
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
 * Customer-level check left to the project: the bean implementing CustomerExtendedValidator decides.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = CustomerExtendedValidator.class)
@CanInvoke
public @interface CustomerExtendedValidation {

    // The braces make the message a key that is looked up in the validation message bundle.
    String message() default "{CustomerExtendedValidation.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

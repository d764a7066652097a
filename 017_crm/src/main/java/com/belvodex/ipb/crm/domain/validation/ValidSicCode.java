/*
 * Field or getter constraint, also usable inside a composed annotation, checked by
 * ValidSicCodeValidator as supplied through CrmConstraintValidatorFactory.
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
 * The code must be a row of the SICCode lookup; blank passes.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = ValidSicCodeValidator.class)
@CanInvoke
public @interface ValidSicCode {

    // Braces make this a message-bundle key, so the error text comes from the bundle rather than
    // from this string.
    String message() default "{SicCode.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a single-value constraint, checked by NotBlankValidator, for methods, fields or other
 * annotations.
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
 * The string must hold a non-whitespace character; null fails.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = NotBlankValidator.class)
@CanInvoke
public @interface NotBlank {

    // A bundle key, resolved from the validation messages.
    String message() default "{NotBlank.required}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

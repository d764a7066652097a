/*
 * Declares this package's own constraint checked by NotNullValidator. It shares its simple name
 * with javax.validation.constraints.NotNull, so the import decides which of the two applies.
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
 * The value may not be null.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = NotNullValidator.class)
@CanInvoke
public @interface NotNull {

    // A bundle key, resolved from the validation messages.
    String message() default "{NotNull.required}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a composed constraint with no validator of its own: the standard Min does the check.
 * ReportAsSingleViolation turns its failure into one violation that carries this annotation's
 * message.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.OverridesAttribute;
import javax.validation.Payload;
import javax.validation.ReportAsSingleViolation;

/**
 * The number must be at least value; null passes. Composed of the standard Min, whose value it sets.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@ReportAsSingleViolation
@javax.validation.constraints.Min(0)
@CanInvoke
public @interface Min {

    // Copied into the standard Min's value, replacing the 0 written on it. With @Min(5), the value
    // 3 fails and 5 passes.
    @OverridesAttribute(constraint = javax.validation.constraints.Min.class, name = "value")
    long value();

    String message() default "{javax.validation.constraints.Min.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a class-level constraint checked by SicOrNaicsRequiredValidator. It goes on the type
 * because the validator needs to see both codes together.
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
 * A business needs a SIC code or a NAICS code.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = SicOrNaicsRequiredValidator.class)
@CanInvoke
public @interface SicOrNaicsRequired {

    // A bundle key, resolved from the validation messages.
    String message() default "{SicOrNaics.required}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a class-level constraint checked by ContactEffectiveDatesValidator. It goes on the
 * contact type as a whole, where the validator can see both dates at once, rather than on a single
 * field.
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
 * The effective-from date of a temporary contact may not lie after its effective-to date.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = ContactEffectiveDatesValidator.class)
@CanInvoke
public @interface EffectiveFromCannotBeAfterEffectiveTo {

    // A bundle key, resolved from the validation messages.
    String message() default "{Contact.effectiveFrom.afterEffectiveTo}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

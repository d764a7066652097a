/*
 * Declares a Bean Validation constraint for fields and getters, checked by EmailValidator; runtime
 * retention lets the provider read it when beans are validated.
 */
package com.belvodex.ipb.jsf.validator;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The annotated value must be an e-mail address, as {@link EmailValidator} checks it.
 */
@Documented
@Constraint(validatedBy = EmailValidator.class)
@Target({FIELD, METHOD})
@Retention(RUNTIME)
@CanInvoke
public @interface Email {

    // Reported as the violation text unless a use of the annotation sets its own message.
    String message() default "Not a valid e-mail address";

    // groups and payload are members Bean Validation expects on every constraint annotation; both
    // default to empty.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a class-level constraint checked by the concrete DefaultMajorAccountUniqueIdValidator.
 * Under CrmConstraintValidatorFactory, a single bean of that class is used if one is registered;
 * otherwise the context creates an instance.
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
 * No other major account may carry the same account id.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DefaultMajorAccountUniqueIdValidator.class)
@CanInvoke
public @interface MajorAccountUniqueId {

    // A bundle key, resolved from the validation messages.
    String message() default "{MajorAccount.accountId.notUnique}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Declares a class-level constraint checked by UniqueAccountGroupsValidator. The validator needs
 * the account as a whole to compare its account groups with each other.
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
 * An account lists each account group once.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = UniqueAccountGroupsValidator.class)
@CanInvoke
public @interface UniqueAccountGroups {

    // A bundle key, resolved from the validation messages.
    String message() default "{CustomerAccount.accountGroups.notUnique}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

/*
 * Class-level Bean Validation constraint, checked by DefaultCommunicationReferenceIdValidator;
 * CommunicationActivity applies it only in its assigned-reference validation group and with its
 * own message key.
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
 * The entity a communication refers to must exist.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DefaultCommunicationReferenceIdValidator.class)
@CanInvoke
public @interface ValidCommunicationReferenceId {

    // Braces mark a key resolved from the validation message bundle; setting message on the
    // annotation, as CommunicationActivity does, replaces this default.
    String message() default "{CommunicationActivity.entityReferenceId.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

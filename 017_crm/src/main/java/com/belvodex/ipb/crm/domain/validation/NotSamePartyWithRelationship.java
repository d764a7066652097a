/*
 * Declares a class-level constraint checked through the NotSamePartyWithRelationshipValidator
 * interface. DefaultNotSamePartyWithRelationshipValidator implements that interface by comparing
 * instances and customer numbers.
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
 * A customer may not be related to itself.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = NotSamePartyWithRelationshipValidator.class)
@CanInvoke
public @interface NotSamePartyWithRelationship {

    // A bundle key, resolved from the validation messages.
    String message() default "{Relationship.sameParty}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

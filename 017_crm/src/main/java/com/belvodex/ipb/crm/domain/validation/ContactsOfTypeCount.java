package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactMethod;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Counts the contacts of one method (and, if given, one contact type) in a CommunicationInfo; the count must lie within min..max. Without a method every contact counts.
 */
@Documented
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = ContactsOfTypeCountValidator.class)
@CanInvoke
public @interface ContactsOfTypeCount {

    String message() default "{ContactsOfTypeCount.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    int min() default 0;

    int max() default Integer.MAX_VALUE;

    ContactMethod contactMethod();

    String contactType() default "";
}

package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A number (such as a card or account number) that the screens show masked: the mask to show it with, the
 * pattern that takes the mask characters out of an entered value, and the privilege that lets a user see the
 * number unmasked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface MaskedNumber {

    String uiMask() default "";

    String uiUnmaskRegExp() default "";

    String uiViewPrivilege() default "";
}

package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines resources bundle that would be used for localizing methods return
 * values. Methods marked by {@link Localized} are localized through their
 * enclosing type. Property names may be prefixed with propertyPrefix.
 */
@Inherited
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@CanInvoke
public @interface LocalizationBundle {

    // Bundle name; @Inherited lets subclasses reuse it without redeclaring it.
    String value();

    // Optional prefix applied to property names looked up in the bundle.
    String propertyPrefix() default "";
}

package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks method for obtaining corresponding value from class annotated by
 * LocalizationBundle. Return value should be transformed with {@link #binder()}
 * or localized with {@link #provider()} Excepting the case when the
 * {@link #definition()} is specified The method will be treated as a regular dropdown method
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Deprecated
@CanInvoke
public @interface Lookup {

    String value();

    /**
     * DEFAULT means no definition is set; naming another class makes the method a plain dropdown.
     */
    Class<?> definition() default DEFAULT.class;

    String provider() default "codeValueProvider";

    String binder() default "codeValueBinder";

    /**
     * Final marker class that serves only as the definition() default.
     */
    @Internal
    static final class DEFAULT {

    }

}

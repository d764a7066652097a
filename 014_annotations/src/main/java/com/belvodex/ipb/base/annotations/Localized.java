package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Means that the value for given method or field is obtained from the
 * corresponding LocalizationBundle.
 */
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@CanInvoke
public @interface Localized {

    /**
     * propertyName should be defined in the properties configuration of bundle for localization
     *
     * @return property name to be defined in properties configuration or resolved from member name
     * with resolution strategy
     *
     */
    String propertyName() default "";

    /**
     * @return the bundle name where method/field should be located or resolved by from enclosing class
     */
    String bundleName() default "";

    /**
     * Allows to define formatting arguments for the localized value.
     *
     * @return the optional formatting arguments
     */
    String[] formattingArgs() default {};
}

package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks method for obtaining corresponding attribute from class annotated by
 * LocalizationBundle.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@CanInvoke
public @interface LookupAttribute {

    /**
     * An array, so one method can request several attribute kinds at once.
     */
    public LookupAttributeType[] value();

    /**
     * Constants are stored by name, so renaming one breaks annotations that already use it.
     */
    @CanInvoke
    public static enum LookupAttributeType {
        /**
         * Representation of CodeValue key
         */
        KEY,
        /**
         * Representation of CodeValue value
         */
        VALUE,
        /**
         * Usually representation of CodeValue definition
         */
        HINT
    }
}

package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation specifying usage role of given stereotype
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
@Deprecated
@CanInvoke
public @interface UsageRole {

    /**
     * @return the roles of the element
     */
    UsageRoleType[] value();

    /**
     * Usage roles of an element
     */
    @Deprecated
    @CanInvoke
    public static enum UsageRoleType {
        /**
         * Interface responsible for enumeration / lookup definition by name.
         */
        lookupDefinition,

        /**
         * Interface responsible for having controller role (facade to ui)
         */
        controller;
    }

}

/*
 * Source-only marker for fields, methods, constructors, local variables, parameters and types,
 * carrying a required explanation.
 */
package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used for marking all temporal workarounds
 */
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER,
        ElementType.TYPE })
@Retention(RetentionPolicy.SOURCE)
@Internal
public @interface TemporalWorkaround {

    // Has no default, so each use must supply a reason or it will not compile.
    String reason();
}

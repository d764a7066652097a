/*
 * Replacement (stand-in) for the rules engine's class utilities (org.vallaro, not served by any registry); hands on
 * to commons-lang3. Written for the call of 032.
 */
package org.vallaro.util;

public final class ClassUtils {

    private ClassUtils() {
    }

    /** True when a value of the first class can be assigned to the second, boxing and unboxing included. */
    public static boolean isAssignable(Class<?> cls, Class<?> toClass) {
        return org.apache.commons.lang3.ClassUtils.isAssignable(cls, toClass, true);
    }
}

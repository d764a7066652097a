/*
 * Static helpers for flows that read an object's class names and convert a collection of arbitrary
 * values into Longs.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Util class for some common operations inside flows.
 */
@CanInvoke
public class FlowUtil {

    private FlowUtil() {
    }

    public static String getClassSimpleName(Object o) {
        return o.getClass().getSimpleName();
    }

    public static String getClassName(Object o) {
        return o.getClass().getName();
    }

    /**
     * Parses each element's trimmed toString, so " 42" and Integer 42 both give 42L; a non-numeric
     * element throws NumberFormatException.
     */
    public static Collection<Long> toCollectionOfLong(Collection c) {
        List<Long> result = new ArrayList<Long>();
        for (Object o : c) {
            result.add(Long.valueOf(o.toString().trim()));
        }
        return result;
    }

}

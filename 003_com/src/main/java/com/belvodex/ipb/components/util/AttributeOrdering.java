/*
 * Supplies two shared Guava orderings over attribute configurations, one by numeric order number
 * and one by name, each exposed through a static accessor so callers reuse a single instance.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

/**
 * Contains common ordering functions for attributes.
 * 
 */
@Internal
public class AttributeOrdering {

    /**
     * Returns the difference of the two order numbers, so order 2 against order 5 gives -3 and the
     * lower number sorts first.
     */
    private static Ordering<AttributeConfiguration> BY_ORDER =
            new Ordering<AttributeConfiguration>() {

                @Override
                public int compare(AttributeConfiguration left, AttributeConfiguration right) {
                    return left.getOrderNr() - right.getOrderNr();
                }
            };

    /**
     * Sorts by the natural String order of each attribute's name, so "Age" comes before "age"
     * because upper-case letters sort first.
     */
    private static Ordering<AttributeConfiguration> BY_NAME =
            Ordering.natural().onResultOf(new Function<AttributeConfiguration, String>() {

                public String apply(AttributeConfiguration attribute) {
                    return attribute.getName();
                }
            });

    /**
     * @return Ordering which compare attributes by order
     */
    public static Ordering<AttributeConfiguration> byOrder() {
        return BY_ORDER;
    }

    /**
     * @return Ordering which compare attributes by name
     */
    public static Ordering<AttributeConfiguration> byName() {
        return BY_NAME;
    }
}

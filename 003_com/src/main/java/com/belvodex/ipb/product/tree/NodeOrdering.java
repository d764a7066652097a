package com.belvodex.ipb.product.tree;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Functions;
import com.google.common.collect.Ordering;

import org.springframework.core.Ordered;

/**
 * Utility class with set of {@code Ordering} functions.
 */
@Internal
public class NodeOrdering {

    /**
     * Compares on order of {@code Ordered} instances or acts as equivalent.
     */
    private static final Ordering<Object> BY_ORDER = new Ordering<Object>() {
        // Two objects that are not both Ordered compare as equal, so a stable sort keeps their
        // input order.
        @Override
        public int compare(Object left, Object right) {
            if ((left instanceof Ordered) && (right instanceof Ordered)) {
                // Integer.compare is used because subtracting the two orders could overflow.
                return Integer.compare(((Ordered) left).getOrder(), ((Ordered) right).getOrder());
            }
            return 0;
        }
    };

    /**
     * Compares by toString ignoring case, so "abc" and "ABC" count as equal. Guava's
     * toStringFunction rejects null elements.
     */
    private static final Ordering<Object> BY_INSENSITIVE_STRING = Ordering.from(String.CASE_INSENSITIVE_ORDER).onResultOf(Functions.toStringFunction());

    /**
     * Returns the ordering that compares on order of {@code Ordered} instances or acts as equivalent.
     * @return The ordering that compares on order of {@code Ordered} instances or acts as equivalent.
     */
    public static Ordering<Object> byOrder() {
        return BY_ORDER;
    }

    /**
     * Returns the ordering that compares on case insensitive string representations by {@code toString} methods.
     * @return The {@code Ordering} instance that compares on case insensitive string representations by {@code toString} methods.
     */
    public static Ordering<Object> usingInsensitiveToString() {
        return BY_INSENSITIVE_STRING;
    }

}

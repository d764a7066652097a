package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.core.OrderComparator;

/**
 * Orders beans by their Spring order: {@link org.springframework.core.Ordered} or
 * {@link org.springframework.core.PriorityOrdered}, lowest value first; beans without an order come
 * last, in their original order.
 */
@Internal
public class OrderedComparator extends OrderComparator {
}

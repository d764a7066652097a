/*
 * Holds a shared Ordering that compares objects by their toString values, ignoring case.
 */
package com.belvodex.ipb.product.commons.collect;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Functions;
import com.google.common.collect.Ordering;

@Internal
public abstract class MoreOrdering<T> extends Ordering<T> {
	/**
	 * Each comparison calls toString on both operands, so a null element throws
	 * NullPointerException; for example, "apple" sorts before "Banana".
	 */
	private static final Ordering<Object> BY_INSENSITIVE_STRING = Ordering.from(String.CASE_INSENSITIVE_ORDER).onResultOf(Functions.toStringFunction());
	
	public static Ordering<Object> usingCaseInsensitiveToString(){
		return BY_INSENSITIVE_STRING;
	}
	
}

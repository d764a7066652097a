/*
 * Supplies one shared Guava Function that maps any object to its runtime class. The function is
 * held as a single-instance enum.
 */
package com.belvodex.ipb.product.commons.base;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Function;

@Internal
public final class MoreFunctions {
	public static Function<Object, Class<?>> classFunction(){
		return GetClassFunction.INSTANCE;
	}
	
	private enum GetClassFunction implements Function<Object, Class<?>>{
		INSTANCE;

		@Override
		public Class<?> apply(Object input) {
			// A null input throws NullPointerException.
			return input.getClass();
		}
	}
}

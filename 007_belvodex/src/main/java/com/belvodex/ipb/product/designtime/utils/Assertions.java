/*
 * Argument checks that throw IllegalArgumentException. Both type checks ignore null, so a null
 * instance only fails when assertNotNull is called as well.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class Assertions {
	public static void assertType(Object instance, Class type, String message) {
		if (instance == null) {
			return;
		}
		// isAssignableFrom accepts subtypes, so an Integer passes a check against Number.
		if (!type.isAssignableFrom(instance.getClass())) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void assertType(Object instance, Class type) {
		if (instance == null) {
			return;
		}
		// This builds a message naming the actual and expected classes, then reuses the
		// three-argument check.
		assertType(instance, type, "Illegal type detected. Passed: " + instance.getClass().getName() + "; expected: "
				+ type.getName());
	}
	
	public static void assertNotNull(Object instance, String message) {
		if (instance == null) {
			throw new IllegalArgumentException(message);
		}
	}
}

/*
 * Returns a new random type-4 UUID as its 36-character string, for naming a component instance.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.UUID;

/**
 * Generates unique names for component instances.
 */
@Internal
public final class InstanceNameGenerator {

	private InstanceNameGenerator() {
	}

	public static String generateUUID() {
		return UUID.randomUUID().toString();
	}
}

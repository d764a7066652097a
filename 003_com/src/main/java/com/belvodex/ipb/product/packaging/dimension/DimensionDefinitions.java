/*
 * Static helpers for dimension definitions: a function that reads a definition's key, and bind
 * overloads that wrap a single definition or a whole collection. The wrapped forms keep package
 * dimension variables in step with key changes and with additions or removals.
 */
package com.belvodex.ipb.product.packaging.dimension;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.google.common.base.Function;

import java.util.Collection;

@Internal
public final class DimensionDefinitions {
	
	public static Function<DimensionDefinition, String> keyFunction() {
		// Returns a stateless enum singleton, so every caller receives the same instance.
		return KeyFunction.INSTANCE;
	}
	
	// === Binding ===
	
	public static DimensionDefinition bind(DimensionDefinition table, Iterable<PackageConfiguration> packages) {
		// Each call creates a new wrapper around the given definition; the wrappers compare equal
		// to it through delegation.
		return new BoundDimensionDefinition(table, packages);
	}
	
	public static Collection<DimensionDefinition> bind(Collection<DimensionDefinition> dimensionDefinitions, 
			Iterable<PackageConfiguration> packages) {
		// Changes made through the returned collection write through to dimensionDefinitions.
		return new BoundDimensionDefinitionCollection(dimensionDefinitions, packages);
	}
	
	// === Predicates/functions ===
	
	private enum KeyFunction implements Function<DimensionDefinition, String> {
		INSTANCE;
		@Override public String apply(DimensionDefinition dimension) { return dimension.getKey(); }
	}
}

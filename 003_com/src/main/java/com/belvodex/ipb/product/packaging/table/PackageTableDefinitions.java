/*
 * Static entry points that wrap table definitions so their edits propagate into the packages'
 * dimension table configurations.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;

import java.util.Collection;

@Internal
public final class PackageTableDefinitions {
	
	/**
	 * Wraps a single definition; its code, label, type and column changes reach the dimension
	 * tables that share its code.
	 */
	public static PackageTableDefinition bind(PackageTableDefinition table, Iterable<PackageConfiguration> packages, 
			EntityFactory entityFactory) {
		return new BoundPackageTableDefinition(table, packages, entityFactory);
	}
	
	/**
	 * Wraps a collection whose additions and removals create or delete the matching dimension
	 * tables.
	 */
	public static Collection<PackageTableDefinition> bind(Collection<PackageTableDefinition> tables, Iterable<PackageConfiguration> packages, 
			EntityFactory entityFactory) {
		return new BoundPackageTableDefinitionCollection(tables, packages, entityFactory);
	}
}

/*
 * A collection of dimension definitions that keeps package dimension variables in step with its
 * contents. Adding a definition puts a "-" variable under its key in every dimension configuration
 * of every package, and removing one deletes that key from each of them. bind wraps a definition
 * in BoundDimensionDefinition, so later key renames also reach the variables. The underlying
 * collection is the one passed in.
 */
package com.belvodex.ipb.product.packaging.dimension;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.collect.BindingCollection;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;

import java.util.Collection;

/**
 * Keeps binding with associated packages. 
 */
@Internal
public class BoundDimensionDefinitionCollection extends BindingCollection<DimensionDefinition> {
	
	private Collection<DimensionDefinition> dimensionDefinitions;
	private Iterable<PackageConfiguration> packages;

	public BoundDimensionDefinitionCollection(Collection<DimensionDefinition> dimensionDefinitions, Iterable<PackageConfiguration> packages) {
		this.dimensionDefinitions = dimensionDefinitions;
		this.packages = packages;
	}

	@Override
	public void added(DimensionDefinition dimensionDef) {
		for (PackageConfiguration pkg : packages) {
			for (DimensionConfiguration dimension : pkg.getDimensions()) {
				// "-" is the same placeholder that DimensionConfigurationFactory gives new
				// dimensions, so existing and newly created configurations start alike.
				dimension.getVariables().put(dimensionDef.getKey(), "-");
			}
		}
	}

	@Override
	protected void removed(DimensionDefinition dimensionDef) {
		for (PackageConfiguration pkg : packages) {
			for (DimensionConfiguration dimension : pkg.getDimensions()) {
				// Removal is by key, so any definition carrying the same key clears the same
				// variable.
				dimension.getVariables().remove(dimensionDef.getKey());
			}
		}
	}
	
	@Override
	protected DimensionDefinition bind(DimensionDefinition dimensionDef) {
		// The wrapper shares this collection's package iterable, so it sees the same packages when
		// it propagates a rename.
		return new BoundDimensionDefinition(dimensionDef, packages);
	}

	@Override
	protected Collection<DimensionDefinition> delegate() {
		return dimensionDefinitions;
	}
}

/*
 * A collection of table definitions that keeps every dimension configuration of the given packages
 * in step with it. Adding a definition clones it into a new table configuration for each
 * dimension. Removing a definition deletes every dimension table whose code matches. bind wraps a
 * definition so that later code, label, type and column edits reach the matching dimension tables.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.collect.BindingCollection;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.utils.EntityCloner;
import com.google.common.collect.Iterables;

import java.util.Collection;

@Internal
public class BoundPackageTableDefinitionCollection extends BindingCollection<PackageTableDefinition> {
	
	private Collection<PackageTableDefinition> tables;
	private Iterable<PackageConfiguration> packages;
	private EntityFactory entityFactory;

	public BoundPackageTableDefinitionCollection(Collection<PackageTableDefinition> tables, 
			Iterable<PackageConfiguration> packages, EntityFactory entityFactory) {
		this.tables = tables;
		this.packages = packages;
		this.entityFactory = entityFactory;
	}

	@Override
	public void added(PackageTableDefinition table) {
		// One cloner is shared across all dimensions for this one addition.
		EntityCloner cloner = new EntityCloner(entityFactory);
		for (PackageConfiguration pkg : packages) {
			for (DimensionConfiguration dimension : pkg.getDimensions()) {
				// Each dimension of each package gets its own clone; for example, two packages
				// with three dimensions each receive six new tables.
				dimension.getTables().add(cloner.clone(table, entityFactory.createPackageTableConfiguration()));
			}
		}
	}

	@Override
	protected void removed(PackageTableDefinition table) {
		// Removal goes through the concatenated view, which removes from each dimension's own
		// table list. It deletes every table whose code equals the definition's code, not just one
		// per dimension.
		Iterables.removeIf(PackageTableConfigurations.iterable(packages), 
				PackageTables.codeEqualTo(table.getCode()));
	}
	
	@Override
	protected PackageTableDefinition bind(PackageTableDefinition delegate) {
		// The wrapper shares this collection's packages and entity factory, so its syncs reach the
		// same dimensions.
		return new BoundPackageTableDefinition(delegate, packages, entityFactory);
	}

	@Override
	protected Collection<PackageTableDefinition> delegate() {
		return tables;
	}	
}

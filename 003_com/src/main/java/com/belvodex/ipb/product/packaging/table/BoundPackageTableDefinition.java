package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTable;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;
import com.google.common.collect.Iterables;

import java.util.List;

/**
 * Enables cross-syncs with bound dimension's table configurations.
 */
@Internal
public class BoundPackageTableDefinition extends ForwardingPackageTableDefinition {

	private PackageTableDefinition delegate;
	private Iterable<PackageTableConfiguration> boundTables;
	private Iterable<PackageConfiguration> packages;
	private EntityFactory entityFactory;

	public BoundPackageTableDefinition(PackageTableDefinition delegate, Iterable<PackageConfiguration> packages, EntityFactory entityFactory) {
		this.delegate = delegate;
		this.packages = packages;
		// The code to match is read here and again after each code change. Each dimension's table list is read live, but the
		// set of dimensions is fixed at this point.
		this.boundTables = boundTables(delegate, packages);
		this.entityFactory = entityFactory;
	}

	// === Util ===
	
	private static Iterable<PackageTableConfiguration> boundTables(PackageTableDefinition tableDef, Iterable<PackageConfiguration> packages) {
		return Iterables.filter(PackageTableConfigurations.iterable(packages), PackageTables.codeEqualTo(tableDef.getCode()));
	}
	
	// === Proxies ===
	
	@Override
	public void setCode(String code) {
		// The definition is updated first, then every matching table configuration in every
		// dimension.
		super.setCode(code);
		for (PackageTable table : boundTables) {
			table.setCode(code);
		}
		this.boundTables = boundTables(delegate, packages);
	}
	
	@Override
	public void setLabel(String label) {
		super.setLabel(label);
		for (PackageTable table : boundTables) {
			table.setLabel(label);
		}
	}
	
	@Override
	public void setType(PackageTableType type) {
		super.setType(type);
		for (PackageTable table : boundTables) {
			table.setType(type);
		}
	}
	
	@Override
	public List<PackageTableColumn> getColumns() {
		// Returns a new wrapper on each call over the definition's live column list. Edits made
		// through it are mirrored into the bound tables.
		return new BoundPackageTableColumnList(delegate.getColumns(), boundTables, entityFactory);
	}
	
	// === Forwarding methods ===

	@Override
	protected PackageTableDefinition delegate() {
		return delegate;
	}

	/**
	 * equals and hashCode delegate, so a wrapper compares equal to its wrapped definition and to
	 * another wrapper of it.
	 */
	@Override
	public boolean equals(Object obj) { return delegate.equals(obj instanceof BoundPackageTableDefinition ? ((BoundPackageTableDefinition) obj).delegate : obj); }

	@Override
	public int hashCode() { return delegate.hashCode(); }
}

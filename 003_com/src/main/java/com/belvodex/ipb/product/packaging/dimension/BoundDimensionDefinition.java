/*
 * Wraps a dimension definition so that renaming its key also renames the matching variable in
 * every dimension configuration of the given packages. All other calls pass straight through to
 * the wrapped definition via the forwarding base.
 */
package com.belvodex.ipb.product.packaging.dimension;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;

/**
 * Keeps binding with associated packages. 
 */
@Internal
public class BoundDimensionDefinition extends ForwardingDimensionDefinition {
	
	private DimensionDefinition delegate;
	private Iterable<PackageConfiguration> packages;

	public BoundDimensionDefinition(DimensionDefinition delegate, Iterable<PackageConfiguration> packages) {
		this.delegate = delegate;
		this.packages = packages;
	}

	@Override
	protected DimensionDefinition delegate() {
		return delegate;
	}

	@Override
	public void setKey(String key) {
		for (PackageConfiguration pkg : packages) {
			for (DimensionConfiguration dimension : pkg.getDimensions()) {
				// Moves the value stored under the old key to the new key. getKey() still returns
				// the old key here because the rename happens only after the loop.
				dimension.getVariables().put(key, dimension.getVariables().remove(getKey()));
			}
		}
		// This must run last: renaming first would make getKey() return the new key, so the loop
		// would look up the wrong variable.
		super.setKey(key);
	}

	/**
	 * Delegating equality lets the wrapper match its unwrapped definition and another wrapper of it.
	 */
	@Override
	public boolean equals(Object obj) { return delegate.equals(obj instanceof BoundDimensionDefinition ? ((BoundDimensionDefinition) obj).delegate : obj); }

	/**
	 * Uses the delegate's hash so it agrees with the delegating equals.
	 */
	@Override
	public int hashCode() { return delegate.hashCode(); }
}

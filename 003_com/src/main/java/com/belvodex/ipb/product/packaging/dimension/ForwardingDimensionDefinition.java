/*
 * Base class that forwards every DimensionDefinition method to the object returned by delegate().
 * A subclass overrides only the calls it wants to extend and invokes super to reach the target.
 */
package com.belvodex.ipb.product.packaging.dimension;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;

/**
 * Facilitates overriding of some of the methods without overriding all.
 */
@Internal
public abstract class ForwardingDimensionDefinition implements DimensionDefinition {

	/**
	 * This is called on every forwarded call, so it should return a stable target.
	 */
	protected abstract DimensionDefinition delegate();
	
	@Override public String getUuid() { return delegate().getUuid(); }
	@Override public String getKey() { return delegate().getKey(); }
	/**
	 * Subclasses that extend setKey call this through super after their own work.
	 */
	@Override public void setKey(String key) { delegate().setKey(key); }
	@Override public String getExpression() { return delegate().getExpression(); }
	@Override public void setExpression(String expression) { delegate().setExpression(expression); }
	@Override public String getDescription() { return delegate().getDescription(); }
	@Override public void setDescription(String description) { delegate().setDescription(description); }
}

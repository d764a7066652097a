/*
 * Base class that forwards every PackageTableDefinition method to the object returned by
 * delegate(). A subclass overrides only the setters or getters it wants to extend and calls super
 * to reach the target.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;

import java.util.List;

/**
 * Facilitates overriding of some of the methods without overriding all.
 */
@Internal
public abstract class ForwardingPackageTableDefinition implements PackageTableDefinition {

	/**
	 * This is called on every forwarded call, so it should return a stable target.
	 */
	protected abstract PackageTableDefinition delegate();
	
	@Override public String getUuid() { return delegate().getUuid(); }
	@Override public String getCode() { return delegate().getCode(); }
	/**
	 * Subclasses that propagate a code, label or type change call these setters through super
	 * before updating the bound tables.
	 */
	@Override public void setCode(String code) { delegate().setCode(code); }
	@Override public String getLabel() { return delegate().getLabel(); }
	@Override public void setLabel(String label) { delegate().setLabel(label); }
	@Override public PackageTableType getType() { return delegate().getType(); }
	@Override public void setType(PackageTableType type) { delegate().setType(type); }
	/**
	 * This returns the delegate's own list; a subclass can override it to return a list that also
	 * edits the bound tables.
	 */
	@Override public List<PackageTableColumn> getColumns() { return delegate().getColumns(); }
	@Override public List<String> getActions() { return delegate().getActions(); }
	@Override public List<String> getEvents() { return delegate().getEvents(); }
	/**
	 * The lists passed in are handed to the delegate as given.
	 */
	@Override public void setActions(List<String> actions) { delegate().setActions(actions); }
	@Override public void setEvents(List<String> events) { delegate().setEvents(events); }
}

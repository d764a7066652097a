/*
 * A fixed column layout for each package table type. Attribute, Component and Relationship each
 * list their input and output columns in order, giving the column type and an optional display
 * label. Generic has no columns.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Map;

@Internal
public class PackageTableColumnMap {
	
	/**
	 * Package table columns configuration specification.
	 */
	@SuppressWarnings("unchecked")
	private static final Map<PackageTableType, Iterable<Column>> columns = ImmutableMap.of(
			PackageTableType.Attribute, 	(Iterable<Column>)Lists.<Column>newArrayList(
					new Input("Component"),
					new Input("Attribute"),
					new Output("MinValue", "Min"),
					new Output("MaxValue", "Max"),
					new Output("DefaultValue", "Default Value"),
					new Output("Mandatory"),
					new Output("Disabled"),
					new Output("Hidden"),
					new Output("ValueRange", "Value Range")),
			PackageTableType.Component, 	(Iterable<Column>)Lists.<Column>newArrayList(
					new Input("Component"), 
					new Output("ApplicabilityStatus", "Applicability Status")),
			PackageTableType.Relationship, (Iterable<Column>)Lists.<Column>newArrayList(
					new Input("LeftComponent", "Left Component"), 
					new Output("Relationship"),
					new Input("RightComponent", "Right Component")),
			PackageTableType.Generic, Collections.<Column>emptyList()
			);
	
	/**
	 * Returns the same list instance on every call, and null for any type that is not one of the
	 * four keys.
	 */
	public Iterable<Column> get(PackageTableType type) {
		return columns.get(type);
	}
}

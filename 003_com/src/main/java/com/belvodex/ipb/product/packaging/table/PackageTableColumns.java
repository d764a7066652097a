/*
 * Guava helpers for reading a table column's type and for testing it against a given value.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

@Internal
public final class PackageTableColumns {
	
	/**
	 * Creates predicate to test on column type value.
	 */
	public static Predicate<PackageTableColumn> typeEqualTo(String type) {
		// Composes type extraction with equality. For example, typeEqualTo("Component") matches
		// columns whose getType() equals "Component", and a null argument matches columns with a
		// null type.
		return Predicates.compose(Predicates.equalTo(type), typeFunction());
	}
	
	public static Function<PackageTableColumn, String> typeFunction() {
		// Returns a stateless enum singleton shared by every caller.
		return ColumnTypeFunction.INSTANCE;
	}
	
	private enum ColumnTypeFunction implements Function<PackageTableColumn, String> {
		INSTANCE;
		@Override public String apply(PackageTableColumn column) { return column.getType(); }
	}
}

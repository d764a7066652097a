package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A column of a table layout in PackageTableColumnMap: its type and the label shown for it (the type itself when
 * no label is given).
 */
@Internal
abstract class Column {

	private final String type;

	private final String label;

	Column(String type) {
		this(type, type);
	}

	Column(String type, String label) {
		this.type = type;
		this.label = label;
	}

	public String getType() {
		return type;
	}

	public String getLabel() {
		return label;
	}
}

package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;

/**
 * Where an attribute of a component is stored: the column of its component's table.
 */
@Internal
public class AttributePersistenceMapping {

	private AttributeConfiguration attribute;

	private String columnName;

	public AttributePersistenceMapping(final AttributeConfiguration attribute, final String columnName) {
		this.attribute = attribute;
		this.columnName = columnName;
	}

	public AttributeConfiguration getAttribute() {
		return attribute;
	}

	public String getColumnName() {
		return columnName;
	}
}

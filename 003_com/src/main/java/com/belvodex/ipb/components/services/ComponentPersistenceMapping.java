/*
 * Pairs a domain component with the name of the table it maps to. The component is fixed at
 * construction, while the table name can be set later.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;

@Internal
public class ComponentPersistenceMapping {

	private Component component;

	private String tableName;

	/**
	 * This constructor leaves the table name null until setTableName is called.
	 */
	public ComponentPersistenceMapping(final Component component) {
		this.component = component;
	}

	public ComponentPersistenceMapping(final Component component, final String tableName) {
		this.component = component;
		this.tableName = tableName;
	}

	public Component getComponent() {
		return component;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}

}

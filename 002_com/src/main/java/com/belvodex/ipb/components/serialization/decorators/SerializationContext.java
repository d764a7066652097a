/*
 * Read-only view given to serialization decorators: the entity configuration, the root instance,
 * and a table of component instances keyed by two strings. It has no setters. Equality and hashing
 * use all three fields, so two contexts built from equal parts are interchangeable as map or set
 * keys.
 */
package com.belvodex.ipb.components.serialization.decorators;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.collect.Table;

import java.util.Objects;

@CanInvoke
public class SerializationContext {

	private EntityConfiguration entityConfiguration;

	private IEntityInfo rootComponentInstance;

	/**
	 * Returned by reference, so changes made through the table also change this context's equals
	 * and hashCode results.
	 */
	private Table<String, String, ComponentInfo> componentInstances;

	public SerializationContext(EntityConfiguration entityConfiguration, IEntityInfo rootComponentInstance, Table<String, String, ComponentInfo> componentInstances) {
		this.entityConfiguration = entityConfiguration;
		this.rootComponentInstance = rootComponentInstance;
		this.componentInstances = componentInstances;
	}

	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	public IEntityInfo getRootComponentInstance() {
		return rootComponentInstance;
	}

	public Table<String, String, ComponentInfo> getComponentInstances() {
		return componentInstances;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal contexts always produce
		// equal hash codes.
		return Objects.hash(entityConfiguration, rootComponentInstance, componentInstances);
	}

	@Override
	public boolean equals(Object obj) {
		// The instanceof test alone already rejects null, and subclass instances also pass this
		// check.
		boolean hashCodeEqual = (obj != null && obj instanceof SerializationContext);
		if (!hashCodeEqual) {
			return false;
		}
		SerializationContext other = (SerializationContext) obj;
		return Objects.equals(entityConfiguration, other.entityConfiguration)
				&& Objects.equals(rootComponentInstance, other.rootComponentInstance)
				&& Objects.equals(componentInstances, other.componentInstances);
	}

}

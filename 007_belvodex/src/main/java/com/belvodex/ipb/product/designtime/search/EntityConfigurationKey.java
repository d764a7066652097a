/*
 * Builds a sortable, hashable identity for an entity configuration from its type, subtype and
 * entry-point flag. Every constructor ends in the three-argument one, which flattens the parts
 * into a single string key. compareTo, equals and hashCode use only that string. Keys built from
 * an EntityConfiguration or a view with the same parts are therefore equal and sort together, with
 * entry points first.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

@Internal
public class EntityConfigurationKey implements Comparable<EntityConfigurationKey> {
	private EntityType entityType;
	private String entitySubType;
	private boolean isEntryPoint;
	private String entityKey;
	
	public EntityConfigurationKey(EntityType entityType, String entitySubType, boolean isEntryPoint) {
		this.entityType = entityType;
		this.entitySubType = entitySubType;
		this.isEntryPoint = isEntryPoint;
		// The 0 or 1 prefix puts entry points before other entities in string order. For example,
		// true, POLICY and Auto give 0POLICYAuto. A null type or a null subtype throws
		// NullPointerException here, because String.concat rejects null.
		entityKey = (isEntryPoint?"0":"1").concat(entityType.toString()).concat(entitySubType);
	}

	public EntityConfigurationKey(EntityConfiguration ec) {
		this(ec.getEntityType(), ec.getEntitySubtype(), ec.getEntryPointInd());
	}

	public EntityConfigurationKey(EntityConfigurationView ecv) {
		this(ecv.getEntityType(), ecv.getEntitySubtype(), ecv.getEntryPointInd());
	}
	
	@Override
	public int compareTo(EntityConfigurationKey o) {
		// This is a plain string comparison of the flattened keys, so the order is entry flag
		// first, then type text, then subtype text.
		return entityKey.compareTo(o.getEntityKey());
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EntityConfigurationKey other = (EntityConfigurationKey) obj;
		if (entityKey == null) {
			if (other.entityKey != null)
				return false;
		} else if (!entityKey.equals(other.entityKey))
			return false;
		return true;
	}

	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((entityKey == null) ? 0 : entityKey.hashCode());
		return result;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public String getEntitySubType() {
		return entitySubType;
	}

	public boolean isEntryPoint() {
		return isEntryPoint;
	}

	public String getEntityKey() {
		return entityKey;
	}
	
	

}

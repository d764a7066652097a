/*
 * A mutable bean implementing the entity configuration view. It is filled either through the
 * six-argument constructor or through the no-argument constructor followed by setters. The getters
 * return the stored fields unchanged. The only derived value is the key, which is rebuilt from the
 * current type, subtype and entry flag on each request, so it always reflects the latest setter
 * calls.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

@CanInvoke
public class EntityConfigurationViewBean implements EntityConfigurationView {
	private String entityCd;
	private int entityVersion;
	private EntityType entityType;
	private String entitySubtype;
	private String entityName;
	private boolean entryPointInd;
	
	/**
	 * This leaves every field null, zero or false, so the type and subtype must be set before
	 * getEntityViewKey is called.
	 */
	public EntityConfigurationViewBean() {
	}

	public EntityConfigurationViewBean(String entityCd, int entityVersion,
			EntityType entityType, String entitySubtype, String entityName, boolean entryPointInd) {
		this.entityCd = entityCd;
		this.entityVersion = entityVersion;
		this.entityType = entityType;
		this.entitySubtype = entitySubtype;
		this.entityName = entityName;
		this.entryPointInd = entryPointInd;
	}

	@Override
	public String getEntityCd() {
		return entityCd;
	}

	public void setEntityCd(String entityCd) {
		this.entityCd = entityCd;
	}

	@Override
	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	@Override
	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	@Override
	public String getEntitySubtype() {
		return entitySubtype;
	}

	public void setEntitySubtype(String entitySubtype) {
		this.entitySubtype = entitySubtype;
	}

	@Override
	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	@Override
	public boolean getEntryPointInd() {
		return entryPointInd;
	}

	public void setEntryPointInd(boolean entryPointInd) {
		this.entryPointInd = entryPointInd;
	}

	@Override
	public EntityConfigurationKey getEntityViewKey() {
		// A new key is built on every call and nothing is cached. Two calls return equal but
		// distinct objects. A null type or subtype makes the key constructor throw
		// NullPointerException.
		return new EntityConfigurationKey(this);
	}
}

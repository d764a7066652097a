/*
 * Describes a connection point: a Java class reference, a ConnectionPointType of Single or
 * Multiple, and a display name, all set through plain accessors.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@CanInvoke
public class ConnectionPoint extends BaseEntity {
	
	private Class<?> className;
	
	/**
	 * The type is stored as its enum name in a non-null column of at most 20 characters, so saving
	 * requires a value, and stored rows stop matching if a constant is renamed.
	 */
	@Enumerated(EnumType.STRING)
    @Column(nullable = false, length = 20)	
	private ConnectionPointType connectionPointType;
	
	private String displayName;
	
	public void setConnectionPointType(ConnectionPointType connectionPointType) {
		this.connectionPointType = connectionPointType;
	}
	
	public ConnectionPointType getConnectionPointType() {
		return connectionPointType;
	}
	
	public Class<?> getClassName() {
		return className;
	}
	
	public void setClassName(Class<?> className) {
		this.className = className;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

}

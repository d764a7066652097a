package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Transient;

/**
 * Basic interface to be implemented by each component entity.
 * Uses JPA support with inheritance-type JOINED.
 */

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@CanExtend
@CanInvoke
public interface ComponentInfo {

	/** 
	 * Retrieves ID
	 */	
	@Id
	@GeneratedValue
	public Long getId();
	
	/**
	 * Sets ID
	 */
	public void setId(Long id);	
	
	/**
	 * Retrieves metadata like name and version.
	 */
	@Transient
	public ComponentInstanceMetadata getInstanceMetadata();
	
	/**
	 * Sets metadata
	 */
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata);
}

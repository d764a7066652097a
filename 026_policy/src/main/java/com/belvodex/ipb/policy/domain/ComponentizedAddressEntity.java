/*
 * Persistent address entity that adds component data to the CRM address. It holds an embedded
 * instance-metadata value, created on first read, and a map of extended fields loaded eagerly
 * together with the address.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;

import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinTable;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;

@Entity
@CanInvoke
@CanExtend
public class ComponentizedAddressEntity extends AddressEntity implements
		ComponentInfo {
	
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Cascade ALL makes persisting, merging or removing the address apply to its extended fields
	 * as well. Each map key comes from the field's extendedFieldCd, so fields sharing a code
	 * collapse to one entry.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinTable
	@MapKey(name="extendedFieldCd")
	private Map<String, ExtendedField> additionalFields;

	/**
	 * Gives every new address an empty ContactAdditionalFields object, so callers need not
	 * null-check it after construction.
	 */
	public ComponentizedAddressEntity(){
		setContactAdditionalFields(new ContactAdditionalFields());
	}
	
	public ComponentInstanceMetadata getInstanceMetadata() {
		// Created on first access so this getter never returns null, even when nothing was set or
		// loaded.
		if(instanceMetadata == null){
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	public Map<String, ExtendedField> getAdditionalFields() {
		// Unlike the metadata, this map is not created on demand, so it stays null on a new entity
		// until set.
		return additionalFields;
	}

	public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
		this.additionalFields = additionalFields;
	}
	
}

/*
 * JPA entity that pairs a nullable selected flag with embedded component instance metadata, whose
 * fields are mapped into this entity's own table. It implements ComponentInfo, so it can serve
 * wherever component metadata is read or set.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Embedded;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class StateHolder extends BaseEntity implements ComponentInfo{
	private Boolean selected;
	
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	
	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;		
	}
}

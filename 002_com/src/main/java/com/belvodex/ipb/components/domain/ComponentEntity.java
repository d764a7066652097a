/*
 * Abstract persistent base for component entities: it inherits from BaseEntity and satisfies the
 * ComponentInfo metadata accessors through one held field, so subclasses add only their own data.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
@CanExtend
@CanInvoke
public abstract class ComponentEntity extends BaseEntity implements ComponentInfo {
	
	private static final long serialVersionUID = 1L;
	
	private ComponentInstanceMetadata instanceMetadata;

	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}
	
}

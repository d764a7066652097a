package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity that fits all cases. Used to transmit persistent objects with dependent instances. The instance itself is never persisted, unlike its dependencies.
 */
@CanExtend
@CanInvoke
public class UniversalUnpersistentEntity implements ComponentInfo {

	private ComponentInstanceMetadata instanceMetadata;
	private List<ComponentInfo> dependencies;
	private String oid;
	
	/**
	 * Created on first access, so this getter never returns null.
	 */
	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		if(this.instanceMetadata == null){ 
			this.instanceMetadata = new ComponentInstanceMetadata();
		}
		return this.instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}
	
	public void setDependencies(List<ComponentInfo> dependencies) {
		this.dependencies = dependencies;
	}

	/**
	 * Created on first access; callers can add to the returned list without a null check.
	 */
	public List<ComponentInfo> getDependencies() {
		if (this.dependencies == null){ 
			this.dependencies = new ArrayList<ComponentInfo>();
		}
		return this.dependencies;
	}

	/**
	 * Always null and setId ignores its argument, so this entity cannot be found by id; oid is the
	 * only identifier it holds.
	 */
	@Override
	public Long getId() {
		return null;
	}

	@Override
	public void setId(Long id) {
		// this entity has no id; the value is ignored
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

}

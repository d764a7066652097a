package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * How a component depends on instances of a data type: the kind of dependency.
 */
@CanInvoke
public class DependencyDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private DependencyType dependencyType;

	public DependencyType getDependencyType() {
		return dependencyType;
	}

	public void setDependencyType(DependencyType dependencyType) {
		this.dependencyType = dependencyType;
	}
}

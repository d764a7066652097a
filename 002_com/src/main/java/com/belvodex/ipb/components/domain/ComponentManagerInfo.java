package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Interface identifies that current component is manageable (dependent component)
 * by external component.
 */
@CanInvoke
@CanExtend
public interface ComponentManagerInfo {

	/**
	 * List of ComponentConfigurations which are dependent on current ComponentConfiguration.
	 */
	public List<ComponentConfiguration> getManageableComponentConfigurations();
	
}

/*
 * View-only component data that treats its first dependency as the parent instance, returning null
 * when there are no dependencies or the first entry is null.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class ViewOnlyComponentInfo extends UniversalUnpersistentEntity {
		
	public ComponentInfo getParentInstance() {
		if ((this.getDependencies() == null) || this.getDependencies().isEmpty() || (this.getDependencies().get(0) == null)){ 
			return null;
		}
		return this.getDependencies().get(0);
	}

}

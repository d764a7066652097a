/*
 * Deprecated contract with a single accessor that returns a component plugin key string.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@Deprecated
@CanInvoke
@CanExtend
public interface LocalizedComponent {
	
	public String getComponentPluginKey();

}

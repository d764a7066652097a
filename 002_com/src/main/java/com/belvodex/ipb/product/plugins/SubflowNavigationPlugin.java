package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.ProductPluggable;

import java.util.Map;

/**
 * Product-scoped hooks. SubflowNavigationService exposes matching enter and exit methods that also
 * take a root entity type.
 */
@CanExtend
@CanInvoke
public interface SubflowNavigationPlugin extends ProductPluggable {
	/**
	 * Executes custom behaviour on entering Subflow
	 */
	void executeOnEnterSubflow(Map<String,Object> parameters);

	/**
	 * Executes custom behaviour on exiting Subflow
	 */
	void executeOnExitSubflow(Map<String,Object> parameters);
}

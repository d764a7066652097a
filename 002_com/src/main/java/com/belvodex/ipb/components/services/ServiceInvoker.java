package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Deprecated. execute takes no arguments, so an implementation holds its own input.
 */
@Deprecated
@CanExtend
@CanInvoke
public interface ServiceInvoker {

	/**
	 * Logic for execution of service from WEB
	 *
	 */
	ComponentInfo execute();

}

package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Specifies component instance. This class is not supposed to be saved
 * to the database.
 * 
 */

@Internal
public class ComponentInstance {

	/** Instance of component */
	private Object runtimeInstance;
	
	/**
	 * Untyped holder; callers must cast the value to the expected component type.
	 */
	public Object getRuntimeInstance() {
		return runtimeInstance;
	}
	
	public void setRuntimeInstance(Object runtimeInstance) {
		this.runtimeInstance = runtimeInstance;
	}

}

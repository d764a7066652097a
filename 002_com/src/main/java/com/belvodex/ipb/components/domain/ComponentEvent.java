/*
 * Event passed between components, built on AbstractEvent, with an optional ComponentInfo runtime
 * instance attached. Shared constants name the lifecycle steps, and further events are built from
 * an existing event plus a parameter, optionally with an instance as well.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Event for communication between two or more components. This class is not supposed to be saved
 * to the database.
 * 
 */

@CanInvoke
public class ComponentEvent extends AbstractEvent implements Serializable {

	/**
	 * Each constant's name is the matching ComponentEvents value's name(); for example, SAVE is
	 * named "save". This keeps string comparisons aligned with the enum.
	 */
	public static final ComponentEvent SAVE = new ComponentEvent(ComponentEvents.save.name());	
	public static final ComponentEvent BEFORE_SAVE = new ComponentEvent(ComponentEvents.beforeSave.name());	
	public static final ComponentEvent AFTER_SAVE = new ComponentEvent(ComponentEvents.afterSave.name());	
	
	/**
	 * Additional lifecycle events
	 */
	public static final ComponentEvent AFTER_LOAD = new ComponentEvent(ComponentEvents.afterLoad.name());
	
	private static final long serialVersionUID = 1L;
	
	private ComponentInfo runtimeInstance;
	
	public ComponentEvent() {
		super();
	}
	
	public ComponentEvent(String name) {
		super(name);
	}
	
	public ComponentEvent(String name, Object parameter) {
		super(name, parameter);
	}	
	
	public ComponentEvent(ComponentEvent componentEvent, Object parameter) {
		super(componentEvent, parameter);
	}
	
	/**
	 * Only this constructor and setRuntimeInstance attach an instance; every other constructor
	 * leaves it null.
	 */
	public ComponentEvent(ComponentEvent componentEvent, ComponentInfo runtimeInstance, Object parameter) {
		super(componentEvent, parameter);
		this.runtimeInstance = runtimeInstance;
	}
	
	public void setRuntimeInstance(ComponentInfo runtimeInstance) {
		this.runtimeInstance = runtimeInstance;
	}
	
	public ComponentInfo getRuntimeInstance() {
		return runtimeInstance;
	}
	
	/**
	 * Its constant names supply the names of the shared event constants above, so renaming one
	 * changes those event names.
	 */
	@CanInvoke
	public enum ComponentEvents {
		save,
		beforeSave,
		afterSave,
		afterLoad
	}
}

package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

/**
 * Holds a component instance together with its configuration for display. The view model and the
 * entity configuration are optional and stay null when the shorter constructors are used.
 */
@CanInvoke
public class ComponentInstanceDisplayInfo {
		
    private ComponentInfo componentInstance;
	
	private ComponentConfiguration componentConfiguration;
	
	private Object viewModel;

	private EntityConfiguration entityConfig;
	
	/**
	 * Construct new DTO.
	 * 
     * @param componentConfiguration ComponentConfiguration instance
     * @param componentInstance for which configuration is passed
     */
    public ComponentInstanceDisplayInfo(ComponentConfiguration componentConfiguration, ComponentInfo componentInstance) {
        this.componentConfiguration = componentConfiguration;
        this.componentInstance = componentInstance;
    }

	/**
	 * Construct new DTO.
	 * 
     * @param componentConfiguration ComponentConfiguration instance
     * @param componentInstance for which configuration is passed
	 * @param viewModel evaluated viewModel for this component
	 */
	public ComponentInstanceDisplayInfo(ComponentConfiguration componentConfiguration,
            ComponentInfo componentInstance, Object viewModel) {
		this.componentConfiguration = componentConfiguration;
		this.componentInstance = componentInstance;
		this.viewModel = viewModel;
	}

	/**
	 * Construct new DTO.
	 *
	 * @param componentConfiguration ComponentConfiguration instance
	 * @param componentInstance for which configuration is passed
	 * @param viewModel evaluated viewModel for this component
	 * @param entityConfiguration the created entity configuration
	 */
	public ComponentInstanceDisplayInfo(ComponentConfiguration componentConfiguration,
										ComponentInfo componentInstance, Object viewModel, EntityConfiguration entityConfiguration) {
		// Delegates to the three-argument constructor so the shared fields are assigned in one
		// place. Only the entity configuration is added here.
		this (componentConfiguration, componentInstance, viewModel);
		this.entityConfig = entityConfiguration;
	}
	
	public ComponentInfo getComponentInstance() {
        return componentInstance;
    }
	
	public void setComponentInstance(ComponentInfo componentInstance) {
        this.componentInstance = componentInstance;
    }

	public ComponentConfiguration getComponentConfiguration() {
		return componentConfiguration;
	}

	public void setComponentConfiguration(ComponentConfiguration componentConfiguration) {
		this.componentConfiguration = componentConfiguration;
	}

	public Object getViewModel() {
		return viewModel;
	}

	public void setViewModel(Object viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Returns current context object, which used as an expression evaluation context for component instance. 
	 * Note: ComponentInstance is returned in cases, where viewModel is not available (e.g. dialogs data entry forms)
	 * @return current context object, which used as an expression evaluation context for component instance. 
	 */
	public Object getExpressionContext() {
	    // The view model wins whenever it is set. Calling setViewModel(null) makes the component
	    // instance the context again. The result is null when both are null.
	    if (viewModel != null) {
	        return viewModel;    
	    }
	    else {
            return componentInstance;
        }
	}

	/**
	 * @return the created {@link EntityConfiguration} or null if none was passed on construction
	 */
	public EntityConfiguration getEntityConfiguration(){
		// There is no setter, so this value is fixed at construction.
		return entityConfig;
	}
}

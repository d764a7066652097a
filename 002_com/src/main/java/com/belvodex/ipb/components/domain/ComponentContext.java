package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.Cardinality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-render state of one component: its configuration, runtime instance, view model and the
 * inputs used to filter rules. The class is Serializable, so values stored in the Object-typed
 * fields must be serializable for the context to serialize.
 */
@CanInvoke
public class ComponentContext implements Serializable {
	
	private static final long serialVersionUID = 1L;	
	/** Configuration definition for component instance */
	private ComponentConfiguration componentConfig;	
	/** Component view */
	private String componentView;	
	/** Instance of component */
	private Object runtimeInstance;
	/** View model for jsf component */
	private Object viewModel;	
	/** Clone of componentInfo */
	private ComponentInfo instanceClone;
	/** Data context information */
	private Map<String, Object> rulesDataContext;
	/** Product ID for filtering relevant rules */
	private String rulesProjectId;
	/** Activity stage by which the rules are filtered */
	private String rulesActivityStage;
	/** Indicates that component has defined rules for rendered activity stage and product */
	private Boolean hasRulesDefined;
	/** Indicates that component has attributtes to be shown in current activity stage */
	private Boolean hasShowenAttributtes;
	/** Indicates that this component is a separator */
	private Boolean isSeparator;
	/** List of Component Dependencies by name for current instance */ 
	private List<String> interComponentDependencies; 
	/** The list of inner components of current component context */	
	private List<ComponentContext> innerComponents;
	/** List of sibling component instances */
	private List<ComponentInfo> instanceSiblings;
	/** Specifies the effective date to which the rules should be filtered */
	private Date rulesEffectiveDate;
	/** Specifies Cardinality of the component. */
	private Cardinality cardinality;
	/** Specifies whether the "Add" button is to be hidden */
	private boolean hideAddButton;
	/** Specifies whether the "Remove" button is to be hidden */
	private boolean hideRemoveButton;
	private Component component;
	/**
	 * Defaults to visible; getVisible returns null only after an explicit setVisible(null).
	 */
	private Boolean visible = true;
	private boolean disabled; 
	
	public ComponentConfiguration getComponentConfig() {
		return componentConfig;
	}
	
	public void setComponentConfig(ComponentConfiguration componentConfig) {
		this.componentConfig = componentConfig;
	}
	
	public String getComponentView() {
		return componentView;
	}
	
	public void setComponentView(String componentView) {
		this.componentView = componentView;
	}
	
	public Object getRuntimeInstance() {
		return runtimeInstance;
	}
	
	public void setRuntimeInstance(Object runtimeInstance) {
		this.runtimeInstance = runtimeInstance;
	}
	
	public Object getViewModel() {
		return viewModel;
	}
	
	/**
	 * Sets the view model passed with the model for the given component.
	 */
	public void setViewModel(Object viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Created on first read and kept, so callers can add entries straight to the returned map.
	 * LinkedHashMap keeps entries in insertion order.
	 */
	public Map<String, Object> getRulesDataContext() {
		if (rulesDataContext == null) {
			rulesDataContext = new LinkedHashMap<String, Object>();
		}
		return rulesDataContext;
	}
	
	public void setRulesDataContext(Map<String, Object> rulesDataContext) {
		this.rulesDataContext = rulesDataContext;
	}

	public String getRulesProjectId() {
		return rulesProjectId;
	}
	
	public void setRulesProjectId(String rulesProjectId) {
		this.rulesProjectId = rulesProjectId;
	}
	
	public String getRulesActivityStage() {
		return rulesActivityStage;
	}

	public void setRulesActivityStage(String activityStageName) {
		this.rulesActivityStage = activityStageName;
	}
	
	/**
	 * Null until set; unboxing it into a boolean throws NullPointerException.
	 */
	public Boolean getHasRulesDefined() {
		return hasRulesDefined;
	}

	public void setHasRulesDefined(Boolean hasRulesDefined) {
		this.hasRulesDefined = hasRulesDefined;
	}

	/**
	 * May return null; unlike the dependency list, this list is not created on demand.
	 */
	public List<ComponentContext> getInnerComponents() {
		return innerComponents;
	}

	public void setInnerComponents(List<ComponentContext> innerComponents) {
		this.innerComponents = innerComponents;
	}

	/**
	 * Created on first read and stored, so additions to the returned list persist.
	 */
	public List<String> getInterComponentDependencies() {
		if (interComponentDependencies == null) {
			interComponentDependencies = new ArrayList<String>();					
		}
		return interComponentDependencies;
	}

	public void setInterComponentDependencies(List<String> interComponentDependencies) {
		this.interComponentDependencies = interComponentDependencies;
	}
	
	/**
	 * Prints only the view model and configuration, not the runtime instance or the rules data.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName());
		sb.append("[").append("viewModel: ").append(this.getViewModel()).append(";componentConfig: ").append(this.getComponentConfig()).append("]");
		return sb.toString();
	}

	public Date getRulesEffectiveDate() {
		return rulesEffectiveDate;
	}

	public void setRulesEffectiveDate(Date rulesEffectiveDate) {
		this.rulesEffectiveDate = rulesEffectiveDate;
	}

	/**
	 * Null until set; unboxing it into a boolean throws NullPointerException.
	 */
	public Boolean getHasShowenAttributtes() {
		return hasShowenAttributtes;
	}

	public void setHasShowenAttributtes(Boolean hasShowenAttributtes) {
		this.hasShowenAttributtes = hasShowenAttributtes;
	}	
	
	/**
	 * A null value is reported as false, so the result can be unboxed without a null check.
	 */
	public Boolean getIsSeparator() {
		return isSeparator != null ? isSeparator : false;
	}

	public void setIsSeparator(Boolean isSeparator) {
		this.isSeparator = isSeparator;
	}

	/**
	 * Returns a clone of a ComponentInfo instance.
	 */
	public ComponentInfo getInstanceClone() {
		return instanceClone;
	}

	/**
	 * Sets a clone of a ComponentInfo instance.
	 */
	public void setInstanceClone(ComponentInfo instanceClone) {
		this.instanceClone = instanceClone;
	}

	/**
	 * When nothing was set, this returns a new empty list that is not stored, so elements added to
	 * it are lost. Use setInstanceSiblings to keep a list.
	 */
	public List<ComponentInfo> getInstanceSiblings() {
		if(instanceSiblings == null) {
			return new ArrayList<ComponentInfo>();
		}
		return instanceSiblings;
	}

	public void setInstanceSiblings(List<ComponentInfo> instanceSiblings) {
		this.instanceSiblings = instanceSiblings;
	}
	
	public Component getComponent() {
		return component;
	}
	
	public void setComponent(Component component) {
		this.component = component;
	}

	public boolean isHideAddButton() {
		return hideAddButton;
	}

	/**
	 * Specifies whether the "Add" button is to be hidden.
	 */
	public void setHideAddButton(boolean hideAddButton) {
		this.hideAddButton = hideAddButton;
	}

	public boolean isHideRemoveButton() {
		return hideRemoveButton;
	}

	/** 
	 * Specifies whether the "Remove" button is to be hidden
	 */
	public void setHideRemoveButton(boolean hideRemoveButton) {
		this.hideRemoveButton = hideRemoveButton;
	}

	/**
	 * @deprecated Use {@code setHideRemoveButton(boolean hideRemoveButton)}
	 */
	@Deprecated
	public void setShowRemoveButton(boolean showRemoveButton) {
		// Inverted flag: show=true clears hideRemoveButton and show=false sets it.
		this.hideRemoveButton = !showRemoveButton;
	}

	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	
	public Cardinality getCardinality() {
		return cardinality;
	}

	public void setCardinality(Cardinality cardinality) {
		this.cardinality = cardinality;
	}
	
	
}

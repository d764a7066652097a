/*
 * Holds the working state of a data-gather view and makes it reachable from the current thread
 * through a static ThreadLocal, so code deeper in the call stack can call getCurrentInstance once
 * a caller has stored the context with setCurrentInstance. It tracks tab selection as a path of
 * tab names plus a parent Tab and the leaf Tab derived from it. It also tracks component instances
 * grouped by reference name, and path and dependency maps. Most collection getters create an empty
 * collection on first call, so callers may fill the returned object in place. The inquiry flag and
 * the two save-button getters check the PFUIStateBean first and fall back to local or inherited
 * values.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.PFUIStateBean;
import com.belvodex.ipb.components.runtime.enumeration.ButtonStatus;
import com.belvodex.ipb.components.runtime.workspace.RuntimeTabUtils;
import com.belvodex.ipb.components.util.ComponentInfoUtils;
import com.belvodex.ipb.product.services.impl.OptionalQuestionMap;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

@Internal
public class DataGatherContext extends DataGatherViewContext implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and per thread, so it is not serialized with the context. Each thread sees only the
	 * context it set, and a reused thread keeps it until setCurrentInstance(null) clears it.
	 */
	private static ThreadLocal<DataGatherContext> instance = new ThreadLocal<>();

	public static DataGatherContext getCurrentInstance() {
		return instance.get();
	}

	public static void setCurrentInstance(DataGatherContext context) {
		if (context == null) {
			// Removing the entry, rather than storing null, drops the thread's map entry entirely.
			instance.remove();
		} else {
			instance.set(context);
		}
	}

	private EntityConfiguration entityConfig;
	/**
	 * Tab names from the top level down, with index 0 as level 1; never null because the setter
	 * rejects null.
	 */
	private List<String> selectedTabPath = new ArrayList<>();
	private Tab selectedParentTab;
	/**
	 * Never set directly: it is recomputed from the parent tab each time setSelectedParentTab
	 * runs.
	 */
	private Tab selectedLeafTab;
	private String previouslySelectedTab;
	private WorkspaceConfiguration currentWorkspaceConfiguration;
	private String actionCode;

	private EntityConfigurationInfo entityConfigurationInfo;

	private String rootComponentRefName;
	private LinkedHashMap<String, ContextPathInfo> pathContext;
	private LinkedHashMap<String, String> pathContextMemory;
	private List<ComponentContext> currentComponents;
	private List<ComponentContext> currentComponentsAndSeparators;
	private Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances;
	private List<String> notApplicabilityCmpParent;

	private OptionalQuestionMap optionalQuestionMap;

	private Map<String, Set<String>> componentDepdendencies;

	private Boolean inquiryIndicator = Boolean.FALSE;

	private Boolean bypassOnTabEnterEvent;
	private String currencyCd;
	private Map<String, ComponentInfo> instanceClones;
	/**
	 * Runtime per-tab state; getTabContentDisabled asks it whether the selected leaf tab is
	 * disabled.
	 */
	private RuntimeTabData tabData = new RuntimeTabData();
	private PFUIStateBean pfUiStateBean = new PFUIStateBean();

	public EntityConfiguration getEntityConfig() {
		return entityConfig;
	}

	public void setEntityConfig(EntityConfiguration entityConfig) {
		this.entityConfig = entityConfig;
	}

	public List<String> getSelectedTabPath() {
		return selectedTabPath;
	}

	public void setSelectedTabPath(List<String> selectedTabPath) {
		this.selectedTabPath = Preconditions.checkNotNull(selectedTabPath);
	}

	@Deprecated
	public String getSelectedLevel1Tab() {
		return selectedTabPath.isEmpty() ? null : selectedTabPath.get(0);
	}

	@Deprecated
	public void setSelectedLevel1Tab(String selectedLevel1Tab) {
		changeSelectedTab(1, selectedLevel1Tab);
	}

	@Deprecated
	public String getSelectedLevel2Tab() {
		return selectedTabPath.size() < 2 ? null : selectedTabPath.get(1);
	}

	@Deprecated
	public void setSelectedLevel2Tab(String selectedLevel2Tab) {
		changeSelectedTab(2, selectedLevel2Tab);
	}

	@Deprecated
	public String getSelectedLevel3Tab() {
		return selectedTabPath.size() < 3 ? null : selectedTabPath.get(2);
	}

	@Deprecated
	public void setSelectedLevel3Tab(String selectedLevel3Tab) {
		changeSelectedTab(3, selectedLevel3Tab);
	}

	/**
	 * Sets a 1-based level in selectedTabPath. When the path is shorter than the level, the name
	 * is appended at the end rather than placed at level - 1. For example, with path [A], setting
	 * level 3 to C gives [A, C], so getSelectedLevel3Tab still returns null. Levels line up only
	 * when they are set in order.
	 */
	private void changeSelectedTab(int level, String tab) {
		if (selectedTabPath.size() < level) {
			selectedTabPath.add(tab);
		} else {
			selectedTabPath.set(level - 1, tab);
		}
	}

	/**
	 * Created on first access so callers can populate the returned map in place; the same instance
	 * comes back until the setter replaces it.
	 */
	public LinkedHashMap<String, ContextPathInfo> getPathContext() {
		if (pathContext == null) {
			pathContext = new LinkedHashMap<String, ContextPathInfo>();
		}
		return pathContext;
	}

	public void setPathContext(LinkedHashMap<String, ContextPathInfo> pathContext) {
		this.pathContext = pathContext;
	}

	public LinkedHashMap<String, String> getPathContextMemory() {
		if (pathContextMemory == null) {
			pathContextMemory = new LinkedHashMap<String, String>();
		}
		return pathContextMemory;
	}

	public void setPathContextMemory(LinkedHashMap<String, String> pathContextMemory) {
		this.pathContextMemory = pathContextMemory;
	}

	public List<ComponentContext> getCurrentComponents() {
		if (currentComponents == null) {
			currentComponents = new ArrayList<ComponentContext>();
		}
		return currentComponents;
	}

	public void setCurrentComponents(List<ComponentContext> currentComponents) {
		this.currentComponents = currentComponents;
	}

	public List<ComponentContext> getCurrentComponentsAndSeparators() {
		if (currentComponentsAndSeparators == null) {
			// The copy is taken once, on the first call, so later changes to currentComponents do
			// not show here. A list set before the first call is used as given.
			currentComponentsAndSeparators = new ArrayList<ComponentContext>(getCurrentComponents());
		}
		return currentComponentsAndSeparators;
	}

	public void setCurrentComponentsAndSeparators(List<ComponentContext> currentComponentsAndSeparators) {
		this.currentComponentsAndSeparators = currentComponentsAndSeparators;
	}

	public Map<String, LinkedHashMap<String, ComponentInfo>> getComponentAllInstances() {
		if (componentAllInstances == null) {
			componentAllInstances = new LinkedHashMap<String, LinkedHashMap<String, ComponentInfo>>();
		}
		return componentAllInstances;
	}

	public void setComponentAllInstances(Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
		this.componentAllInstances = componentAllInstances;
	}

	public void setEntityConfigurationInfo(EntityConfigurationInfo entityConfigurationInfo) {
		this.entityConfigurationInfo = entityConfigurationInfo;
	}

	public EntityConfigurationInfo getEntityConfigurationInfo() {
		// Built lazily from entityConfig and cached, so changing entityConfig afterwards does not
		// rebuild it; stays null while entityConfig is null.
		if (entityConfigurationInfo == null && entityConfig != null) {
			entityConfigurationInfo = new EntityConfigurationInfo(entityConfig);
		}
		return entityConfigurationInfo;
	}

	public WorkspaceConfiguration getCurrentWorkspaceConfiguration() {
		return currentWorkspaceConfiguration;
	}

	public void setCurrentWorkspaceConfiguration(WorkspaceConfiguration currentWorkspaceConfiguration) {
		this.currentWorkspaceConfiguration = currentWorkspaceConfiguration;
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	/**
	 * Takes the first instance registered under rootComponentRefName, which is the first inserted
	 * when the map is a LinkedHashMap. Returns null when the name is empty, when no instances
	 * exist, or when that instance is not an IEntityInfo.
	 */
	public IEntityInfo getRootComponentInfo() {
		if(StringUtils.isNotEmpty(rootComponentRefName)) {
			Map<String, ComponentInfo> siblings = getComponentAllInstances().get(rootComponentRefName);
			if(MapUtils.isNotEmpty(siblings)) {
				ComponentInfo root = siblings.values().iterator().next();
				return root instanceof IEntityInfo ? (IEntityInfo) root : null;
			}
		}
		return null;
	}

	public String getRootComponentRefName() {
		return rootComponentRefName;
	}

	public void setRootComponentRefName(String rootComponentRefName) {
		this.rootComponentRefName = rootComponentRefName;
	}

	public List<String> getNotApplicabilityCmpParent() {
		if (notApplicabilityCmpParent == null) {
			notApplicabilityCmpParent = new LinkedList<String>();
		}
		return notApplicabilityCmpParent;
	}

	public void setNotApplicabilityCmpParent(List<String> notApplicabilityCmpParent) {
		this.notApplicabilityCmpParent = notApplicabilityCmpParent;
	}

	public Map<String, Set<String>> getComponentDepdendencies() {
		return componentDepdendencies;
	}

	public void setComponentDepdendencies(Map<String, Set<String>> componentDepdendencies) {
		this.componentDepdendencies = componentDepdendencies;
	}

	public JavaScriptCallbacks getSelectedTabJsCallbacks() {
		// Requires a selected leaf tab, so setSelectedParentTab must have found one first.
		return selectedLeafTab.getJavaScriptCallbacks();
	}

	public Boolean getInquiryIndicator() {
		// A non-null inquiry mode on the UI state bean wins outright, even when false. Only
		// without it do the local flag or a disabled tab make this true.
		if (pfUiStateBean != null && pfUiStateBean.getInquiryMode() != null) {
			return pfUiStateBean.getInquiryMode();
		}
		return inquiryIndicator || getTabContentDisabled();
	}

	public void setInquiryIndicator(Boolean inquiryIndicator) {
		this.inquiryIndicator = inquiryIndicator;
	}

	public Boolean getTabContentDisabled() {
		// Needs a current workspace configuration. With no tabs configured, content is not
		// disabled; otherwise the runtime tab data decides for the selected leaf tab, and no leaf
		// means not disabled.
		if (CollectionUtils.isEmpty(getCurrentWorkspaceConfiguration().getTabs())) {
			return Boolean.FALSE;
		}
		return selectedLeafTab == null ? false : getTabData().isTabDisabled(selectedLeafTab);
	}

	public String getPreviouslySelectedTab() {
		return previouslySelectedTab;
	}

	public void setPreviouslySelectedTab(String previouslySelectedTab) {
		this.previouslySelectedTab = previouslySelectedTab;
	}

	public Boolean getBypassOnTabEnterEvent() {
		return bypassOnTabEnterEvent;
	}

	public void setBypassOnTabEnterEvent(Boolean bypassOnTabEnterEvent) {
		this.bypassOnTabEnterEvent = bypassOnTabEnterEvent;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public Map<String, ComponentInfo> getInstanceClones() {
		if (instanceClones == null) {
			instanceClones = new HashMap<String, ComponentInfo>();
		}
		return instanceClones;
	}

	public RuntimeTabData getTabData() {
		return tabData;
	}

	public Tab getSelectedParentTab() {
		return selectedParentTab;
	}

	public void setSelectedParentTab(Tab selectedParentTab) {
		setSelectedParentTab(selectedParentTab, false);
	}

	public void setSelectedParentTab(String selectedParentTab) {
		// Resolves the name against the current workspace's tabs, then selects that tab without
		// ignoring visibility.
		setSelectedParentTab(RuntimeTabUtils.findTabByTabName(selectedParentTab, getCurrentWorkspaceConfiguration().getTabs()));
	}

	public void setSelectedParentTab(Tab selectedParentTab, boolean ignoreVisibility) {
		this.selectedParentTab = selectedParentTab;

		// Recomputing the leaf with this context means every parent change also refreshes
		// getSelectedLeafTab and the tab-disabled check built on it.
		selectedLeafTab = RuntimeTabUtils.findSelectedLeafTab(selectedParentTab, this, ignoreVisibility);
	}

	public Tab getSelectedLeafTab() {
		return selectedLeafTab;
	}
	
	public String getSelectedLeafTabName() {
		return selectedLeafTab != null ? selectedLeafTab.getTabName() : null;
	}

	public ComponentInfo findInstance(String instanceName) {
		return ComponentInfoUtils.findComponentInfoByInstanceName(getComponentAllInstances(), instanceName);
	}

	public Collection<ComponentInfo> getInstances() {
		// Builds a new list on each call, ordered by component and then by insertion within each
		// component; editing it does not touch the context.
		Collection<ComponentInfo> instances = new ArrayList<ComponentInfo>();
		for (LinkedHashMap<String, ComponentInfo> instancesByName : getComponentAllInstances().values()) {
			instances.addAll(instancesByName.values());
		}
		return instances;
	}

	public PFUIStateBean getPfUiStateBean() {
		return pfUiStateBean;
	}

	public OptionalQuestionMap getOptionalQuestionMap() {
		if (optionalQuestionMap == null) {
			optionalQuestionMap = new OptionalQuestionMap();
		}
		return optionalQuestionMap;
	}

	public void setOptionalQuestionMap(OptionalQuestionMap optionalQuestionMap) {
		this.optionalQuestionMap = optionalQuestionMap;
	}

	@Override
	public Boolean getSaveAndStayButtonEnabled() {
		// A non-null save button status from the UI state bean decides the result, and any status
		// other than HIDDEN gives true; without one, the inherited flag applies.
		if (pfUiStateBean != null && pfUiStateBean.getSaveButtonStatus() != null) {
			return !ButtonStatus.HIDDEN.equals(pfUiStateBean.getSaveButtonStatus());
		}
		return super.getSaveAndStayButtonEnabled();
	}
	
	@Override
	public Boolean getSaveButtonEnabled() {
		// Same rule, driven by the bean's save-and-exit status.
		if (pfUiStateBean != null && pfUiStateBean.getSaveAndExitButtonStatus() != null) {
			return !ButtonStatus.HIDDEN.equals(pfUiStateBean.getSaveAndExitButtonStatus());
		}
		return super.getSaveButtonEnabled();
	}
}

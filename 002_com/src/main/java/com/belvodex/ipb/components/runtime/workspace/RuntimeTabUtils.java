/*
 * Navigates a tree of Tab objects, where each tab may hold child tabs and assigned component
 * references. Searches walk the tree depth-first by tab name, by a component's reference name, or
 * by an instance name, which is first mapped to a reference name through ComponentInfo maps.
 * Flattening helpers list leaf tabs in tree order, taking visibility from the DataGatherContext
 * tab data. Next and previous navigation scans that flat list for the nearest visible leaf after
 * or before the current one. Component helpers collect the configurations assigned to a tab,
 * recursing through the ComponentRepository into container components to include their inner
 * components.
 */
package com.belvodex.ipb.components.runtime.workspace;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ContainerComponent;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguraitonReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.Tab;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.util.Configurations;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Internal
 *
 */
@Internal
public class RuntimeTabUtils {

	/**
	 * True only when a children list exists and holds exactly one tab.
	 */
	public static boolean hasOneChild(Tab tab) {
		return tab.getChildren() != null && tab.getChildren().size() == 1;
	}

	/**
	 * Pre-order search: each tab is checked before its children, and the first match in list order
	 * is returned; a null or blank name returns null without searching.
	 */
	public static Tab findTabByTabName(String tabName, List<Tab> tabList) {
		if (!StringUtils.hasText(tabName)) {
			return null;
		}

		for (Tab tab : tabList) {
			if (tabName.equals(tab.getTabName())) {
				return tab;
			}
			if (tab.getChildren() != null) {
				Tab childTab = findTabByTabName(tabName, tab.getChildren());
				if (childTab != null) {
					return childTab;
				}
			}
		}
		return null;
	}

	/**
	 * The first ComponentInfo whose instance name matches, across maps in iteration order,
	 * supplies its component instance name as the reference name; if none matches, the tab search
	 * runs with a null reference name.
	 */
	public static Tab findTabByInstanceName(String instanceName, List<Tab> tabs, Collection<LinkedHashMap<String, ComponentInfo>> componentInfos) {
		String refName = null;
		for(LinkedHashMap<String, ComponentInfo> map : componentInfos){
			boolean found = false;
			for (ComponentInfo ci : map.values()) {
				if(instanceName.equals(ci.getInstanceMetadata().getInstanceName())){
					found = true;
					refName = ci.getInstanceMetadata().getComponentInstanceName();
					break;
				}
			}
			// This flag is needed because the inner break only leaves the loop over one map.
			if(found){
				break;
			}
		}

		return findTabByRefName(refName, tabs);
	}

	/**
	 * tabHierarchy is a caller-owned path accumulator: each tab is pushed on entry and removed
	 * when its subtree misses, so on true it holds the path to the match, e.g. [A, B, C] when
	 * searching C under A > B.
	 */
	public static boolean isTabPresent(String tabName, List<Tab> tabList, ArrayList<Tab> tabHierarchy) {
		for (Tab tab : tabList) {
			tabHierarchy.add(tab);
			if (tab.getTabName().equals(tabName)) {
				return true;
			}
			if (tab.getChildren() != null && isTabPresent(tabName, tab.getChildren(), tabHierarchy)) {
				return true;
			}
			tabHierarchy.remove(tab);
		}
		return false;
	}

	/**
	 * A tab's children are searched before its own assigned components, so the deepest matching
	 * tab is returned rather than its parent; a null children list ends the recursion.
	 */
	public static Tab findTabByRefName(String referenceName, List<Tab> tabs) {
		if(tabs == null){
			return null;
		}

		for (Tab iTab : tabs) {
			Tab rtnTab = findTabByRefName(referenceName, iTab.getChildren());
			if (rtnTab != null) {
				return rtnTab;
			}
			for (ComponentConfiguraitonReference config : iTab.getAssignedComponents()) {
				if (config.getComponentReferenceName().equals(referenceName)) {
					rtnTab = iTab;
					return rtnTab;
				}
			}
		}
		return null;
	}

	/**
	 * Resolves the branch name to a tab and then descends to its first visible leaf; an unknown
	 * name gives null.
	 */
	public static Tab findSelectedLeafTab(String tabBranchName, List<Tab> tabList, DataGatherContext context) {
		Tab topSelectedTab = findTabByTabName(tabBranchName, tabList);
		return findSelectedLeafTab(topSelectedTab, context);
	}

	public static Tab findSelectedLeafTab(Tab selectedTab, DataGatherContext context) {
		return findSelectedLeafTab(selectedTab, context, false);
	}

	/**
	 * A tab without children is returned itself whatever its visibility; otherwise the first leaf
	 * below it is chosen.
	 */
	public static Tab findSelectedLeafTab(Tab selectedTab, DataGatherContext context, boolean ignoreVisibility) {
		if (selectedTab != null && !CollectionUtils.isEmpty(selectedTab.getChildren())) {
			return findFirstLeafTab(selectedTab.getChildren(), context, ignoreVisibility);
		} else {
			return selectedTab;
		}
	}

	/**
	 * Descends only into the first tab that passes the visibility check and returns that descent's
	 * result even when it is null, so later siblings are not tried.
	 */
	private static Tab findFirstLeafTab(List<Tab> tabs, DataGatherContext context, boolean ignoreVisibility) {
		for (Tab tab : tabs) {
			if (ignoreVisibility || context.getTabData().isTabVisible(tab)) {
				if (CollectionUtils.isEmpty(tab.getChildren())) {
					return tab;
				} else {
					return findFirstLeafTab(tab.getChildren(), context, ignoreVisibility);
				}
			}
		}
		return null;
	}

	/**
	 * Collects leaf tabs in depth-first order and keeps only visible leaves; the visibility of
	 * parent tabs is not consulted.
	 */
	public static List<Tab> getFlatVisibleTabList(List<Tab> tabList, DataGatherContext context) {
		List<Tab> tabs = new ArrayList<Tab>();
		for (Tab tab : tabList) {
			tabs.addAll(getVisibleChildrenOrParent(tab, false, context));
		}
		return tabs;
	}

	/**
	 * Get flat list of all leaf tabs in order, regardless of their visibility.
	 */
	public static List<Tab> getFlatAccessibleTabList(List<Tab> tabList, DataGatherContext context) {
		List<Tab> tabs = new ArrayList<Tab>();
		for (Tab tab : tabList) {
			tabs.addAll(getVisibleChildrenOrParent(tab, true, context));
		}
		return tabs;
	}

	/**
	 * Tabs with children contribute only their leaves through recursion, and a leaf is added when
	 * showInvisible is set or the tab data reports it visible.
	 */
	private static List<Tab> getVisibleChildrenOrParent(Tab tab, boolean showInvisible, DataGatherContext context) {
		List<Tab> tabs = new ArrayList<Tab>();

		if (tab.getChildren() != null && tab.getChildren().size() > 0) {
			for (Tab ctab : tab.getChildren()) {
				tabs.addAll(getVisibleChildrenOrParent(ctab, showInvisible, context));
			}
		} else {
			if (showInvisible || context.getTabData().isTabVisible(tab)) {
				tabs.add(tab);
			}
		}
		return tabs;
	}

	public static boolean hasNextVisible(String tabName, WorkspaceConfiguration workspaceConfiguration, DataGatherContext context) {
		return getNextVisible(tabName, workspaceConfiguration, context) != null;
	}

	/**
	 * The current name may name a branch, so it is first resolved to its selected leaf; the scan
	 * then covers every leaf, hidden ones included, and returns the first visible leaf after the
	 * current one, e.g. [L1, L2 hidden, L3] from L1 gives L3.
	 */
	public static Tab getNextVisible(String currentTabName, WorkspaceConfiguration workspaceConfiguration, DataGatherContext context) {
		List<Tab> tabs = workspaceConfiguration.getTabs();

		Tab currentVisibleTab = findSelectedLeafTab(currentTabName, tabs, context);
		if (currentVisibleTab == null) {
			return null;
		}
		String currentVisibleTabName = currentVisibleTab.getTabName();
		List<Tab> flatTabList = RuntimeTabUtils.getFlatAccessibleTabList(tabs, context);

		boolean found = false;
		for (Tab tab : flatTabList) {
			if (found && context.getTabData().isTabVisible(tab)) {
				return tab;
			}
			if (tab.getTabName().equals(currentVisibleTabName)) {
				found = true;
			}
		}

		return null;
	}

	/**
	 * Here the name is not resolved to a leaf, so only a leaf name can match; the scan runs
	 * backwards, e.g. [L1, L2 hidden, L3] from L3 gives L1.
	 */
	public static Tab getPreviousVisible(String currentTabName, WorkspaceConfiguration workspaceConfiguration, DataGatherContext context) {
		List<Tab> flatTabList = RuntimeTabUtils.getFlatAccessibleTabList(workspaceConfiguration.getTabs(), context);

		boolean found = false;
		for (int i = flatTabList.size() - 1; i >= 0; i--) {
			Tab tab = flatTabList.get(i);
			if (found && context.getTabData().isTabVisible(tab)) {
				return tab;
			}
			if (tab.getTabName().equals(currentTabName)) {
				found = true;
			}
		}

		return null;
	}

	public static boolean hasPreviousVisible(String tabName, WorkspaceConfiguration workspaceConfiguration, DataGatherContext context) {
		return getPreviousVisible(tabName, workspaceConfiguration, context) != null;
	}
	
	/**
	 * Collecting into a HashSet loses assignment order and collapses duplicates; references with
	 * no entity configuration are skipped.
	 */
	public static Set<ComponentConfiguration> getAssignedComponents(Tab tab, EntityConfiguration entityConfiguration) {
		Set<ComponentConfiguration> result = new HashSet<>();
		for (ComponentConfiguraitonReference cmpCfgRef : tab.getAssignedComponents()) {
			ComponentConfiguration cmpCfg = entityConfiguration.getComponentConfigurationByReferenceName(cmpCfgRef.getComponentReferenceName());
			if (cmpCfg != null) {
				result.add(cmpCfg);
			}
		}
		return result;
	}

	/**
	 * This methods will collect all components that are assigned to the tab including components that are configured as child for containers.
	 */
	public static void getAssignedComponentsIncludingInner(Set<ComponentConfiguration> result, Tab tab, EntityConfiguration entityConfiguration, ComponentRepository componentRepository) {
		// The result set is supplied by the caller and appended to, so several tabs can be
		// gathered into one set.
		Set<ComponentConfiguration> assignedComponents = getAssignedComponents(tab, entityConfiguration);
		addComponentsIncludingInner(result, assignedComponents, entityConfiguration, componentRepository);
	}

	/**
	 * Inner components of a container are added before the container itself, recursing as deep as
	 * containers nest; null entries are skipped, and components that are not containers are added
	 * as they are.
	 */
	private static void addComponentsIncludingInner(Set<ComponentConfiguration> result, Set<ComponentConfiguration> components, EntityConfiguration entityConfiguration, ComponentRepository componentRepository) {
		for (ComponentConfiguration cmpCfg : components) {
			if (cmpCfg != null) {
				Component component = componentRepository.getComponent(cmpCfg.getComponentName(), cmpCfg.getComponentVersion());

				if (component instanceof ContainerComponent) {
					Set<ComponentConfiguration> innerCmps = Configurations.getInnerComponentconfigurations((ContainerComponent) component, cmpCfg, entityConfiguration);
					addComponentsIncludingInner(result, innerCmps, entityConfiguration, componentRepository);
				}
				result.add(cmpCfg);
			}
		}
	}

	public static Set<String> getAssignedComponentReferenceNamesIncludingInner(Tab tab, EntityConfiguration entityConfiguration, ComponentRepository componentRepository) {
		Set<ComponentConfiguration> configs = new HashSet<>();
		getAssignedComponentsIncludingInner(configs, tab, entityConfiguration, componentRepository);
		// Projects the collected configurations onto their reference names and copies the result
		// into a new HashSet.
		return Sets.newHashSet(Iterables.transform(configs, new Function<ComponentConfiguration, String>() {
			@Override
			public String apply(ComponentConfiguration input) {
				return input.getReferenceName();
			}
		}));
	}
}

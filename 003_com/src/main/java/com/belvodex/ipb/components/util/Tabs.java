/*
 * Recursive helpers over a tree of tabs, where a tab's children list may be null. The search and
 * removal methods walk depth-first and stop at the first match, while both flatten methods share
 * processChildren.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Internal
public class Tabs {
	public static final int MAX_TAB_LEVEL = 3;

	/**
	 * A null or blank name returns null at once; otherwise each tab is compared before its
	 * subtree, so the first pre-order match wins.
	 */
	public static Tab findTabByTabName(String tabName, List<? extends Tab> tabList) {
		if (!StringUtils.hasText(tabName)) {
			return null;
		}
		for (Tab tab : tabList) {
			if (tabName.equals(tab.getTabName())) {
				return tab;
			} else {
				if (tab.getChildren() != null) {
					Tab childTab = findTabByTabName(tabName, tab.getChildren());
					if (childTab != null) {
						return childTab;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Removes the first pre-order match from whichever list holds it; the method returns right
	 * after removing, so the loop never advances past the change.
	 */
	public static Tab removeTab(String tabName, List<? extends Tab> tabList) {
		if (!StringUtils.hasText(tabName)) {
			return null;
		}
		for (Tab tab : tabList) {
			if (tabName.equals(tab.getTabName())) {
				tabList.remove(tab);
				return tab;
			} else {
				if (tab.getChildren() != null) {
					Tab childTab = removeTab(tabName, tab.getChildren());
					if (childTab != null) {
						return childTab;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Each tab is pushed onto tabHierarchy and popped if neither it nor its subtree matches. On
	 * true the list holds the path from the top level to the match; on false it is back to its
	 * starting contents.
	 */
	public static boolean isTabPresent(String tabName, List<? extends Tab> tabList, List<Tab> tabHierarchy) {
	for (Tab tab : tabList) {
			tabHierarchy.add(tab);
			if (tab.getTabName().equals(tabName)) {
				return true;
			}
			else if (tab.getChildren() != null) {
				if (isTabPresent(tabName, tab.getChildren(), tabHierarchy)) {
					return true;
				}
			}
		tabHierarchy.remove(tab);
	}
		return false;
	}
	
	/**
	 * A tab's subtree is checked before its own assigned items, so a descendant that references
	 * the name is returned ahead of its ancestor.
	 */
	public static Tab findTabByRefName(String referenceName, List<? extends Tab> tabs) {
		if (tabs == null) {
			return null;
		}
		for (Tab iTab : tabs) {
			Tab rtnTab = findTabByRefName(referenceName, iTab.getChildren());
			if (rtnTab != null) {
				return rtnTab;
			}
			for (ComponentConfigurationReference config : iTab.getAssignedItems()) {
				if (config.getComponentReferenceName().equals(referenceName)) {
					rtnTab = iTab;
					return rtnTab;
				}
			}
		}
		return null;
	}

	/**
	 * True when the tree below the tab is a single chain with at most one child per level; a tab
	 * without children counts as true.
	 */
	public static boolean hasOneChildren(Tab parrent) {
		if (!CollectionUtils.isEmpty(parrent.getChildren())) {
			List<? extends Tab> childrens = parrent.getChildren();
			if (childrens.size() > 1) {
				return false;
			} else if (childrens.size() == 1) {
				return hasOneChildren(childrens.get(0));
			}
		}
		return true;
	}

	public static List<Tab> getFlatTablist(WorkspaceConfiguration ws) {
		List<Tab> flatTabList = new ArrayList<>();
		processChildren(ws.getTabs(), flatTabList);
		return flatTabList;
	}

	public static List<Tab> getFlatChildTablist(Tab tab) {
		List<Tab> flatTabList = new ArrayList<>();
		processChildren(tab.getChildren(), flatTabList);
		return flatTabList;
	}

	/**
	 * Pre-order: a parent comes before its descendants. As in the search methods, a null children
	 * list is treated as having no children.
	 */
	private static void processChildren(List<? extends Tab> tabs, List<Tab> result) {
		if (tabs == null) {
			return;
		}
		for (Tab tab : tabs) {
			result.add(tab);
			processChildren(tab.getChildren(), result);
		}
	}
}

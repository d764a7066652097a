/*
 * Looks up workspaces and tabs of an entity configuration and gathers the components they
 * reference. Tabs form a tree through getChildren, and each recursive search walks it depth first,
 * checking a tab before its children and returning the first match, so the earliest match in that
 * order wins. Component references on tabs are resolved by name through the entity configuration.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionApplied;
import com.belvodex.ipb.components.domain.ComponentConfiguraitonReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.Tab;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Internal
public abstract class Workspaces {

    public static Collection<ComponentConfiguration> getComponentsInWorkspace(WorkspaceConfiguration workspaceConfiguration, EntityConfiguration entityConfiguration) {
        // Missing input yields an immutable empty list, while the normal path returns a new
        // ArrayList, so callers must not rely on the result being mutable.
        if (workspaceConfiguration == null || entityConfiguration == null) {
            return Collections.emptyList();
        }
        List<Tab> availableTabs = workspaceConfiguration.getTabs();
        Collection<ComponentConfiguration> configurations = new ArrayList<>();
        for (Tab tab : availableTabs) {
            // Components come out in tab order, a parent's before its children's; a component
            // referenced by two tabs appears twice.
            configurations.addAll(extractConfigurationsFromTab(tab, entityConfiguration));
        }
        return configurations;
    }

    private static Collection<ComponentConfiguration> extractConfigurationsFromTab(Tab tab, EntityConfiguration entityConfiguration) {
        Collection<ComponentConfiguration> configurations = new ArrayList<>();
        for (ComponentConfiguraitonReference reference : tab.getAssignedComponents()) {
            ComponentConfiguration componentConfiguration = entityConfiguration.getComponentConfigurationByReferenceName(reference.getComponentReferenceName());
            // References that the entity configuration cannot resolve are dropped silently.
            if (componentConfiguration != null) {
                configurations.add(componentConfiguration);
            }
        }
        // Child lists are iterated directly, so every tab reached here must have a non-null
        // children list.
        for (Tab childTab : tab.getChildren()) {
            configurations.addAll(extractConfigurationsFromTab(childTab, entityConfiguration));
        }
        return configurations;
    }

    public static WorkspaceConfiguration getWorkspaceForActionOrDefault(String actionCode, EntityConfiguration entityConfiguration) {
        WorkspaceConfiguration wc = getWorkspaceForAction(actionCode, entityConfiguration);
        // Only when no workspace lists the action does it fall back to the first workspace flagged
        // as default; with neither, the result is null.
        if (wc == null) {
            for (WorkspaceConfiguration tmpWorkspaceConfig : entityConfiguration.getWorkspaceConfiguration()) {
                if (tmpWorkspaceConfig.getDefaultInd()) {
                    return tmpWorkspaceConfig;
                }
            }
        }
        return wc;
    }

    public static WorkspaceConfiguration getWorkspaceForAction(String actionCode, EntityConfiguration entityConfiguration) {
        // Spring's Assert throws IllegalArgumentException with this message for a null
        // configuration.
        Assert.notNull(entityConfiguration, "Null EntityConfiguration passed");

        for (WorkspaceConfiguration current : entityConfiguration.getWorkspaceConfiguration()) {
            if (current.getActions() != null) {
                for (ActionApplied actionApplied : current.getActions()) {
                    if (actionApplied != null && actionApplied.getActionCd().equals(actionCode)) {
                        return current;
                    }
                }
            }
        }
        return null;
    }

    public static WorkspaceConfiguration getWorkspaceByName(String workspaceName, EntityConfiguration entityConfiguration) {
        for (WorkspaceConfiguration workspaceConfiguration : entityConfiguration.getWorkspaceConfiguration()) {
            if (workspaceConfiguration.getWorkspaceName().equals(workspaceName)) {
                return workspaceConfiguration;
            }
        }
        return null;
    }

    /**
     * Checks only top-level tabs; getTabByName also searches nested tabs.
     */
    public static Tab getRootTabByName(String tabName, WorkspaceConfiguration workspaceConfiguration) {
        for (Tab currentTab : workspaceConfiguration.getTabs()) {
            if (currentTab.getTabName().equals(tabName)) {
                return currentTab;
            }
        }
        return null;
    }

    public static Tab getTabByName(String tabName, WorkspaceConfiguration workspaceConfiguration) {
        List<Tab> allTabs = workspaceConfiguration.getTabs();
        return findTab(tabName, allTabs);
    }

    /**
     * Example: for root tabs [A with child B, B], searching for B returns A's child, because A's
     * subtree is searched before the second root tab.
     */
    private static Tab findTab(String targetName, List<Tab> workspaceConfiguration) {
        for (Tab currentTab : workspaceConfiguration) {
            if (currentTab.getTabName().equals(targetName)) {
                return currentTab;
            }
            if (!currentTab.getChildren().isEmpty()) {
                Tab searchResult = findTab(targetName, currentTab.getChildren());
                if (searchResult != null) {
                    return searchResult;
                }
            }
        }
        return null;
    }

    public static Tab resolveTabByComponentRefName(String componentRefName, WorkspaceConfiguration workspaceConfiguration) {
        return resolveTabByComponentRefName(componentRefName, workspaceConfiguration.getTabs());
    }

    private static Tab resolveTabByComponentRefName(String componentRefName, List<Tab> tabs) {
        // A null or empty list ends this branch, so leaf tabs may have null children.
        if (tabs != null && tabs.size() > 0) {
            for (Tab currentTab : tabs) {
                // A tab that lists the reference itself wins over any descendant that also lists
                // it.
                if (hasComponentWithRefName(currentTab, componentRefName)) {
                    return currentTab;
                }
                Tab tab = resolveTabByComponentRefName(componentRefName, currentTab.getChildren());
                if (tab != null) {
                    return tab;
                }
            }
        }
        return null;
    }

    private static boolean hasComponentWithRefName(Tab currentTab, String componentRefName) {
        // componentRefName must be non-null whenever the tab has references, since equals is
        // called on it.
        if (!CollectionUtils.isEmpty(currentTab.getAssignedComponents())) {
            for (ComponentConfiguraitonReference config : currentTab.getAssignedComponents()) {
                if (componentRefName.equals(config.getComponentReferenceName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by tab name but builds the path from labels, root first: a root labelled Policy with
     * a child named drivers and labelled Drivers gives Policy/Drivers for drivers; null when no
     * tab matches.
     */
    public static String getTabFullPath(String tabName, WorkspaceConfiguration workspaceConfiguration) {
        return getTabFullPathLegacy(tabName, workspaceConfiguration.getTabs());
    }

    private static String getTabFullPathLegacy(String tabName, List<Tab> tabList) {
        if (tabList == null) {
            return null;
        }
        for (Tab tab : tabList) {
            if (tab.getTabName().equals(tabName)) {
                return tab.getTabLabel();
            }
            String path = getTabFullPathLegacy(tabName, tab.getChildren());
            if (path != null) {
                // Each level on the way back up prefixes its own label, so the recursion assembles
                // the path from the leaf outward.
                return tab.getTabLabel() + "/" + path;
            }
        }
        return null;
    }
}

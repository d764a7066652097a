/*
 * Holds a workspace's settings: name, type, display flags, tabs, banner entries and actions, with
 * a random identifier per instance. Fields start at fixed defaults: type TAB, every boolean flag
 * false, and each list an empty ArrayList. The constructors chain from the tab varargs form
 * through the list form to the name form, so each of them sets the name, and the list forms also
 * set the tabs. The title template is fixed at null, and its setter keeps nothing.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.WorkspaceType;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Mock implementation of workspace configuration.
 */
@Internal
public class MockWorkspaceConfiguration implements WorkspaceConfiguration {

    private String name;
    private boolean globalMessagesOnlyInd;
    private boolean defaultInd;
    private boolean showLeftSidebar;
    private boolean showBreadcrumb;
    private boolean generateRulesForAllActions;
    /**
     * Wildcard list types mean callers cannot add tabs, banner entries or actions through the
     * getters. Only tabs can be swapped as a whole, through setTabs or a constructor.
     */
    private List<? extends Tab> tabs = new ArrayList<Tab>();
	private List<? extends BannerConfigurationEntry> bannerEntries = new ArrayList<>();
    private WorkspaceType workspaceType = WorkspaceType.TAB;
	/**
	 * Drawn once from java.util.UUID and never reassigned, so the id stays the same for the life
	 * of the instance.
	 */
	private String uuid = UUID.randomUUID().toString();
    private List<? extends ActionApplied> actions = new ArrayList<ActionApplied>();

    public MockWorkspaceConfiguration() {
    }
    
    public MockWorkspaceConfiguration(String name) {
        this.name = name;
    }
    
    /**
     * Keeps the caller's list itself rather than a copy, so later changes made to it show up in
     * getTabs.
     */
    public MockWorkspaceConfiguration(String name, List<? extends Tab> tabs) {
        this(name);
        this.tabs = tabs;
    }
    
    /**
     * Guava's Lists.newArrayList copies the varargs into a new growable ArrayList, so the stored
     * list is not tied to the caller's array and accepts later additions.
     */
    public MockWorkspaceConfiguration(String name, Tab... tabs) {
    	this(name, Lists.newArrayList(tabs));
    }

    @Override
    public String getWorkspaceName() {
        return name;
    }

    @Override
    public void setWorkspaceName(String workspaceName) {
        this.name = workspaceName;
    }

    @Override
    public boolean getDefaultInd() {
        return defaultInd;
    }

    @Override
    public void setDefaultInd(boolean defaultInd) {
        this.defaultInd = defaultInd;
    }

    @Override
    public WorkspaceType getWorkspaceType() {
        return workspaceType;
    }

    @Override
    public void setWorkspaceType(WorkspaceType workspaceType) {
        this.workspaceType = workspaceType;
    }

    @Override
    public boolean getShowLeftSidebar() {
        return showLeftSidebar;
    }

    @Override
    public void setShowLeftSidebar(boolean showLeftSidebar) {
        this.showLeftSidebar = showLeftSidebar;
    }

    @Override
    public List<? extends Tab> getTabs() {
        return tabs;
    }

    public void setTabs(List<? extends Tab> tabs) {
        this.tabs = tabs;
    }

    @Override
    public List<? extends ActionApplied> getActions() {
        return actions;
    }

	@Override
	public List<? extends BannerConfigurationEntry> getBannerConfigurationEntries() {
		return bannerEntries;
	}
    
    @Override
    public String getUuid() {
    	return uuid;
    }

	@Override
	public void setGlobalMessagesOnlyInd(boolean globalMessagesOnlyInd) {
		this.globalMessagesOnlyInd = globalMessagesOnlyInd;
	}

	@Override
	public boolean getGlobalMessagesOnlyInd() {
		return globalMessagesOnlyInd;
	}

	@Override
	public boolean getShowBreadcrumb() {
		return showBreadcrumb;
	}

	@Override
	public void setShowBreadcrumb(boolean showBreadcrumb) {
		this.showBreadcrumb = showBreadcrumb;
	}

    @Override
    public void setGenerateRulesForAllActions(boolean generateRulesForAllActions) {
        this.generateRulesForAllActions = generateRulesForAllActions;
    }

    @Override
    public boolean getGenerateRulesForAllActions() {
        return this.generateRulesForAllActions;
    }

	@Override
	public String getTitleTemplate() {
		return null;
	}

	@Override
	public void setTitleTemplate(String titleTemplate) {
		
	}
}

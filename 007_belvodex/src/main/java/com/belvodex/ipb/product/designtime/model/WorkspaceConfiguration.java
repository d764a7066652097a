/*
 * Configures one workspace. It has a name, a title template and a default flag, plus its type,
 * sidebar and breadcrumb switches, its tabs, actions and banner entries. Two more flags cover
 * global messages only and rule generation for all actions. EntityConfiguration keeps a list of
 * these.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface WorkspaceConfiguration extends Identifiable {

    String getWorkspaceName();

    String getTitleTemplate();

    void setWorkspaceName(String workspaceName);

    void setTitleTemplate(String titleTemplate);

    boolean getDefaultInd();

    void setDefaultInd(boolean defaultInd);

    WorkspaceType getWorkspaceType();

    void setWorkspaceType(WorkspaceType workspaceType);

    boolean getShowLeftSidebar();

    void setShowLeftSidebar(boolean showLeftSidebar);

    boolean getShowBreadcrumb();

    void setShowBreadcrumb(boolean showBreadcrumb);

    /**
     * Holds only the top-level tabs; nested tabs are reached through each Tab's getChildren.
     */
    List<? extends Tab> getTabs();

    List<? extends ActionApplied> getActions();

    List<? extends BannerConfigurationEntry> getBannerConfigurationEntries();

    void setGlobalMessagesOnlyInd(boolean globalMessagesOnlyInd);

    boolean getGlobalMessagesOnlyInd();

    void setGenerateRulesForAllActions(boolean generateRulesForAllActions);

    boolean getGenerateRulesForAllActions();

}

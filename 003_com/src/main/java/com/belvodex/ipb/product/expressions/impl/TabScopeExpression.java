/*
 * Base for expressions attached to a tab. It passes a suffix to the workspace-scope parent: ",
 * Tabs: ", then the tab's path through the workspace's nested tabs, then the subclass's own
 * suffix. The path is worked out once, at construction.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.util.RecursivePathBuilder;
import com.belvodex.ipb.product.util.Tabs;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Internal
public abstract class TabScopeExpression extends WorkspaceScopeExpression {

    protected Tab tab;

    protected TabScopeExpression(Tab tab, WorkspaceConfiguration workspace, String location) {
        super(workspace, ", Tabs: " + constructPathToTab(tab, workspace.getTabs()) + location);
        this.tab = tab;
    }

    /**
     * Static because it runs inside the super(...) argument. It matches the tab by UUID, walks
     * children through the Tabs accessor and joins the labels on the returned path. For example,
     * Policy then Drivers gives "Policy > Drivers". An empty path gives an empty string, leaving
     * just ", Tabs: ".
     */
    private static String constructPathToTab(Tab tab, List<? extends Tab> tabs){
        RecursivePathBuilder<Tab> pathBuilder = new RecursivePathBuilder<Tab>(
                Tabs.uuidMatches(tab.getUuid()), Tabs.<Tab>getChildren());
        List<Tab> path = pathBuilder.build(tabs);
        List<String> pathLabels = Lists.transform(path, Tabs.getLabel());
        return StringUtils.join(pathLabels, " > ");
    }
}

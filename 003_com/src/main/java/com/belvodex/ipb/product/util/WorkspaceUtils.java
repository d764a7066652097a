/*
 * Static lookups and edits over workspace, tab and component configuration models: searches return
 * the first match or null, tab edits recurse depth-first through children, and component
 * configurations form a tree in which each one names its parent through its connection reference
 * name.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

import java.util.ArrayList;
import java.util.List;

@Internal
public class WorkspaceUtils {

    /**
     * Returns the first workspace in list order whose name equals the given one, or null when none
     * does.
     */
    public static WorkspaceConfiguration findWorkspaceByName(String name, List<WorkspaceConfiguration> workspaceConfigurations) {
        for (WorkspaceConfiguration wc : workspaceConfigurations) {
            if (wc.getWorkspaceName().equals(name)) {
                return wc;
            }
        }
        return null;
    }

    public static WorkspaceConfiguration findDefaultWorkspace(List<WorkspaceConfiguration> workspaceConfigurations) {
        for (WorkspaceConfiguration wc : workspaceConfigurations) {
            if (wc.getDefaultInd()) {
                return wc;
            }
        }
        return null;
    }


    /**
     * set all tab visibility rules null
     */
    public static void clearTabVisibilityRules(WorkspaceConfiguration workspaceConfiguration) {
         // The public overload walks only the top-level tabs; the private one clears each tab and
         // then recurses into its children, treating a null children list as empty.
         for (Tab tab :  workspaceConfiguration.getTabs()) {
             clearTabVisibilityRules(tab);
         }
    }

    private static  void clearTabVisibilityRules(Tab tab) {
        tab.setTabVisibilityRule(null);
        if (tab.getChildren() != null) {
            for (Tab ctab : tab.getChildren()) {
                clearTabVisibilityRules(ctab);
            }
        }
    }

     //UNIQUE name generated for each tab
    public static  void regenerateTabNames(WorkspaceConfiguration workspaceConfiguration) {
        for (Tab tab : workspaceConfiguration.getTabs()) {
            regenerateTabNames(tab);
        }
    }

    private static void regenerateTabNames(Tab tab) {
        // The suffix is the tab's hashCode added to the current time in milliseconds as a long, so
        // a tab labelled "Main" with hash 5 at time 1000 becomes "Main_1005".
        tab.setTabName(tab.getTabLabel() + "_" +  Long.toString(tab.hashCode() + System.currentTimeMillis()));
        for (Tab ctab : tab.getChildren()) {
            regenerateTabNames(ctab);
        }
    }

    /**
     * Appends through a cast, so the collection the getter returns must be a List and must accept
     * additions.
     */
    public static void addWorkspace(EntityConfiguration ec, WorkspaceConfiguration ws) {
        ((List<WorkspaceConfiguration>) ec.getWorkspaceConfigurations()).add(ws);
    }

    public static void addAction(WorkspaceConfiguration ws, ActionApplied action) {
        ((List<ActionApplied>) ws.getActions()).add(action);
    }


    public static ComponentConfiguration getRootCmpCfg(EntityConfiguration entityConfiguration) {
        // The root is the first configuration found with no connection reference; if several have
        // none, the one returned depends on the map's iteration order.
        for (ComponentConfiguration cmpCfg : entityConfiguration.getComponentConfigurations().values()) {
            if (cmpCfg.getConnectionReferenceName() == null) {
                return cmpCfg;
            }
        }
        return null;
    }

    /**
     * returns component configuration children
     */
    public static List<ComponentConfiguration> getChildConfigurations(ComponentConfiguration parentCfg, EntityConfiguration entityConfiguration) {
        List<ComponentConfiguration> resultList = new ArrayList<ComponentConfiguration>();
        for (ComponentConfiguration cfg : entityConfiguration.getComponentConfigurations().values()) {
            // Children are matched by a connection reference name equal to the parent's reference
            // name, so the root, whose connection is null, never comes back as a child.
            if (parentCfg.getReferenceName().equals(cfg.getConnectionReferenceName())) {
                resultList.add(cfg);
            }
        }
        return resultList;
    }




}

/*
 * Finds the first workspace, in the entity's list order, whose action list contains the given
 * action code, returning null when none does or the code is null.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActionApplied;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;

@CanInvoke
public class WorkspaceHelper {

    public static WorkspaceConfiguration getWorkspaceForAction(String actionCode, EntityConfiguration entityConfiguration) {
        for (WorkspaceConfiguration current : entityConfiguration.getWorkspaceConfiguration()) {
            // Workspaces with no action list and null action entries are skipped rather than
            // failing.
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
}

/*
 * Mutable row for one action in a workspace: its code, display label, a selected flag and the name
 * of the workspace it is assigned to. Both value constructors start the row unselected and leave
 * the workspace name null; the no-argument constructor leaves every field null, the selected flag
 * included.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;

@Internal
public class WorkspaceActionDTO {

    private Boolean selected;
    private String actionLabel;
    private String actionCd;
    private String assignedWorkspaceName;

    public WorkspaceActionDTO() {
    }

    /**
     * Only the action code is taken from the applied action; a null current throws
     * NullPointerException.
     */
    public WorkspaceActionDTO(ActionApplied current, String actionLabel) {
        this.actionLabel = actionLabel;
        this.actionCd = current.getActionCd();
        this.selected = false;
    }

    public WorkspaceActionDTO(String actionCd, String actionLabel) {
        this.actionLabel = actionLabel;
        this.actionCd = actionCd;
        this.selected = false;
    }

    /**
     * Returns null for a row made by the no-argument constructor, so unboxing the result directly
     * can throw.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionCd() {
        return actionCd;
    }

    public void setActionCd(String actionCd) {
        this.actionCd = actionCd;
    }

    public String getAssignedWorkspaceName() {
        return assignedWorkspaceName;
    }

    public void setAssignedWorkspaceName(String assignedWorkspaceName) {
        this.assignedWorkspaceName = assignedWorkspaceName;
    }
}

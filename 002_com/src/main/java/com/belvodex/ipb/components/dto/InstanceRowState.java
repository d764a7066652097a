package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Data transfer object that contains state for <code>InstanceRow</code>
 */
@Internal
public class InstanceRowState {

    /**
     * Defaults to false, so a new state does not hide the remove link until a caller sets the
     * flag.
     */
    private boolean hideRemoveLink;

    public InstanceRowState() { }

    /**
     * Get flag responsible for visibility of remove <code>InstanceRow</code> link
     * @return flag responsible for visibility of remove <code>InstanceRow</code> link
     */
    public boolean isHideRemoveLink() {
        return hideRemoveLink;
    }

    /**
     * Set flag responsible for visibility of remove <code>InstanceRow</code> link
     * @param hideRemoveLink flag to hide remove link
     */
    public void setHideRemoveLink(boolean hideRemoveLink) {
        this.hideRemoveLink = hideRemoveLink;
    }

}

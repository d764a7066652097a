package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.TabChangeType;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

/**
 * Event indicating that a tab change happened.
 *
 */
@CanInvoke
public class PFTabChangeEvent extends PFContextualEvent {

    private String currentTabName;
    private String newTabName;
    private TabChangeType changeType;

    /**
     * Still filled by the constructor so that the deprecated getter keeps returning a value.
     */
    @Deprecated
    private EntityConfiguration entityConfiguration;

    /**
     * @param src current component info
     * @param currentTabName tab name which is leaving
     * @param newTabName tab name to which changes
     * @param entityConfiguration component configuration 
     * @param changeType type of change
     */
    public PFTabChangeEvent(ComponentInfo src, String currentTabName, String newTabName,
            EntityConfiguration entityConfiguration, TabChangeType changeType) {
        // No argument is checked. Null tab names, configuration or change type are stored as
        // given, so listeners must handle them.
        super(src);
        this.currentTabName = currentTabName;
        this.newTabName = newTabName;
        this.entityConfiguration = entityConfiguration;
        this.changeType = changeType;
    }

    public String getCurrentTabName() {
        return currentTabName;
    }

    public String getNewTabName() {
        return newTabName;
    }

    @Deprecated
    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

    public TabChangeType getChangeType() {
        return changeType;
    }
}

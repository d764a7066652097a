package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Service clearing entries related to a component.
 */
@Internal
public interface ClearEntriesService {

    /**
     * Method for clearing rules override state entries.
     * 
     * @param componentInfo
     */
    void clearRulesOverrideEntries(ComponentInfo componentInfo);

    /**
     * Method for clearing entries logged by a change tracker.
     * 
     * @param changeTrackerId id of the target change tracker
     */
    public void clearChangeTrackerEntries(Long changeTrackerId);

}

/*
 * Two kinds of trigger, time-based and event-based, each with a default English description that
 * is localized through the bundle named by RESOURCE_NAME.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal 
public enum AutomatedProcessingStrategyTriggerType {
    
    timeBased ("Time-based"),
    eventBased ("Event-based");
    
    private String description;
    
    /**
     * The path ends in this enum's simple name and follows the same per-enum layout as its sibling
     * enums.
     */
    private final static String RESOURCE_NAME
           = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyTriggerType";
    
    AutomatedProcessingStrategyTriggerType (String description){
            this.description = description;
    }

    public String getDescription() {
        return ResourceBundleUtils.getString(RESOURCE_NAME, this.name(), description);

    }

}

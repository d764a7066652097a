/*
 * Kinds of automated processing, endorsement or renewal, each with a default English description.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal 
public enum AutomatedProcessingStrategyType {
    
    endorsement ("Endorsement"),
    renewal ("Renewal");
    
    private String description;
    
    private final static String RESOURCE_NAME
           = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyType";
    
    AutomatedProcessingStrategyType (String description){
            this.description = description;
    }

    public String getDescription() {
        // Passes the bundle path, the constant's name as the key and the built-in text; any new
        // constant must supply a description, because this enum has only the one-argument
        // constructor.
        return ResourceBundleUtils.getString(RESOURCE_NAME, this.name(), description);

    }

}
